/*
 * Models the JSON reply that Gson builds from sendMobileOTP. The top level carries a message type
 * and message text, and the login details sit under the data key as a LoginMainData object.
 */
package com.rentatix.sandtaxi.customer.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Answer of sendMobileOTP.
 */
public class LoginMainBean {

    @SerializedName("messageType")
    @Expose
    private String messageType;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Stays null when the reply has no data key, so check it before calling its getters.
     */
    @SerializedName("data")
    @Expose
    private LoginMainData data;

    public String getMessageType() {
        return messageType;
    }

    public void setMessageType(String messageType) {
        this.messageType = messageType;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public LoginMainData getData() {
        return data;
    }

    public void setData(LoginMainData data) {
        this.data = data;
    }

}
