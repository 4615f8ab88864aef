/*
 * Gson sends this as the registerCustomer body: a user id, a user type and the PIN to store.
 */
package com.rentatix.sandtaxi.customer.models.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of registerCustomer.
 */
public class mpinrequest {

    @SerializedName("userId")
    @Expose
    private String userId;
    /**
     * A String code, in the same form as the userType field of customerloginbean.
     */
    @SerializedName("userType")
    @Expose
    private String userType;
    /**
     * The PIN is held and sent as plain text in this field, under the originalPin key.
     */
    @SerializedName("originalPin")
    @Expose
    private String originalPin;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public String getOriginalPin() {
        return originalPin;
    }

    public void setOriginalPin(String originalPin) {
        this.originalPin = originalPin;
    }

}
