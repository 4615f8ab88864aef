/*
 * Models the registerCustomer reply: a message type and text, and the user details under the data
 * key as an MpinData.
 */
package com.rentatix.sandtaxi.customer.models.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Answer of registerCustomer.
 */
public class MpinMainResponse {

    @SerializedName("messageType")
    @Expose
    private String messageType;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Null if the data key is absent, so test it before reading the user id.
     */
    @SerializedName("data")
    @Expose
    private MpinData data;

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

    public MpinData getData() {
        return data;
    }

    public void setData(MpinData data) {
        this.data = data;
    }

}
