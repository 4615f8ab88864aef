/*
 * Gson body holding only the driver's mobile number under the "mobileNo" key.
 */
package com.rentatix.sandtaxi.driver.tractorbeans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of currentOrderDetails.
 */
public class CurrentBookingOrderRequest {

    @SerializedName("mobileNo")
    @Expose
    private String mobileNo;

    public String getMobileNo() {
        return mobileNo;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

}
