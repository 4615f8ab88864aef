/*
 * Declares an empty class with no fields, so Gson writes it as {}.
 */
package com.rentatix.sandtaxi.customer.models.request;

public class GrievanceCatReq {
}
