/*
 * Models the login details nested in the sendMobileOTP reply, all kept as Strings: mobile number,
 * PIN, one-time code and role id.
 */
package com.rentatix.sandtaxi.customer.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The data part of the sendMobileOTP answer; otp is "0" for a registered customer.
 */
public class LoginMainData {

    @SerializedName("mobileNo")
    @Expose
    private String mobileNo;
    /**
     * Gson maps this field straight to the mPin key, so the getter name getMPin has no effect on
     * the JSON mapping.
     */
    @SerializedName("mPin")
    @Expose
    private String mPin;
    /**
     * Held as text, so the registered case needs a string comparison such as "0".equals(otp); a
     * missing key leaves it null.
     */
    @SerializedName("otp")
    @Expose
    private String otp;
    /**
     * A String id, so it can be copied straight into the roleId field of the quantity and
     * usage-type request bodies.
     */
    @SerializedName("roleId")
    @Expose
    private String roleId;

    public String getMobileNo() {
        return mobileNo;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public String getMPin() {
        return mPin;
    }

    public void setMPin(String mPin) {
        this.mPin = mPin;
    }

    public String getOtp() {
        return otp;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }

    public String getRoleId() {
        return roleId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

}
