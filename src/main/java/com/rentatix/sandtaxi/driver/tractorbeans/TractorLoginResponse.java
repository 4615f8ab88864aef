package com.rentatix.sandtaxi.driver.tractorbeans;

public class TractorLoginResponse {
}
