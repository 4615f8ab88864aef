package com.rentatix.sandtaxi.customer.models.response;

public class GrievanceResponse {
}
