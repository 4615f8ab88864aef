/*
 * Gson model of the owner-registration answer: a numeric status, a text messageType and a message.
 */
package com.rentatix.sandtaxi.Owner.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Answer of vehicleOwnerRegister.
 */
public class SubmitResponse {

    /**
     * The reply carries both status and messageType, so a caller may test either. status is an
     * Integer, so it is null when missing.
     */
    @SerializedName("status")
    @Expose
    private Integer status;
    @SerializedName("messageType")
    @Expose
    private String messageType;
    @SerializedName("message")
    @Expose
    private String message;

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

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

}
