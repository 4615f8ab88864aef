package com.rentatix.sandtaxi.Owner.Model;

public class GetSandReachIdRequest {
}
