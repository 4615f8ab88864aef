/*
 * Gson sends this as the body of the forgot-PIN check, holding a user type and a user id, both as
 * Strings.
 */
package com.rentatix.sandtaxi.customer.models.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of checkUserMobileNoExistanceForForgotPin.
 */
public class forgotmpinrequest {

    @SerializedName("userType")
    @Expose
    private String userType;
    /**
     * Holds the user id; the user type uses the same string codes as the other request bodies.
     */
    @SerializedName("userId")
    @Expose
    private String userId;

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

}
