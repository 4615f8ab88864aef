package com.rentatix.sandtaxi.customer.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of sendMobileOTP: the mobile number and the user type ("C", "V" or "D").
 */
public class customerloginbean {

    /**
     * Kept as a String so a leading zero or plus sign reaches the server unchanged.
     */
    @SerializedName("mobileNo")
    @Expose
    private String mobileNo;
    @SerializedName("userType")
    @Expose
    private String userType;

    public String getMobileNo() {
        return mobileNo;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

}
