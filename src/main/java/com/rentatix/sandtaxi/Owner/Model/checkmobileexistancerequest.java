/*
 * Carries a mobile number and a user type, both as strings, for the existence check.
 */
package com.rentatix.sandtaxi.Owner.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of checkForMobileNoExistance.
 */
public class checkmobileexistancerequest {

    /**
     * As strings they keep the number exactly as entered, leading zeros or a plus sign included;
     * no trimming or format check happens here.
     */
    @SerializedName("mobileNumber")
    @Expose
    private String mobileNumber;
    @SerializedName("userType")
    @Expose
    private String userType;

    public String getMobileNumber() {
        return mobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

}
