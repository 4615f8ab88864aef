/*
 * Owner_Login fills both fields from its inputs, but only after validCredentials passes.
 */
package com.rentatix.sandtaxi.Owner.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of vehicleLogin: the owner's mobile number and MPIN.
 */
public class LoginRequest {

    @SerializedName("mobileNumber")
    @Expose
    private String mobileNumber;
    /**
     * Kept as a String so that an MPIN starting with zero, such as "0123", keeps all four
     * characters.
     */
    @SerializedName("mpin")
    @Expose
    private String mpin;

    public String getMobileNumber() {
        return mobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public String getMpin() {
        return mpin;
    }

    public void setMpin(String mpin) {
        this.mpin = mpin;
    }

}
