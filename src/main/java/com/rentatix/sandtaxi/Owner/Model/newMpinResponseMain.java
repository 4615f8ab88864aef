/*
 * Maps the forgot-pin reply to a messageType and a message string.
 */
package com.rentatix.sandtaxi.Owner.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Answer of userForgotPin.
 */
public class newMpinResponseMain {

    @SerializedName("messageType")
    @Expose
    private String messageType;
    /**
     * Both fields are null when their keys are missing, so a message shown to the user needs a
     * null check first.
     */
    @SerializedName("message")
    @Expose
    private String message;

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
