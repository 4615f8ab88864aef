/*
 * Gson body with the driver's mobile number and MPIN, which ValidateMpin fills from its two entry
 * fields.
 */
package com.rentatix.sandtaxi.driver.tractorbeans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of loginDetails: the driver's mobile number and MPIN.
 */
public class TractorLoginRequest {

    @SerializedName("mobileNo")
    @Expose
    private String mobileNo;
    /**
     * Kept as a string, so an MPIN such as 0042 keeps its leading zeros.
     */
    @SerializedName("mpin")
    @Expose
    private String mpin;

    public String getMobileNo() {
        return mobileNo;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public String getMpin() {
        return mpin;
    }

    public void setMpin(String mpin) {
        this.mpin = mpin;
    }

}
