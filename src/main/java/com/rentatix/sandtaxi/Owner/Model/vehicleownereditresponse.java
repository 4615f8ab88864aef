/*
 * Maps the profile edit reply to a message and a messageType.
 */
package com.rentatix.sandtaxi.Owner.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Answer of vehicleOwnerProfileEdit.
 */
public class vehicleownereditresponse {

    @SerializedName("message")
    @Expose
    private String message;

    /**
     * messageType has no setter, but Gson fills private fields by reflection, so parsing still
     * sets it.
     */
    @SerializedName("messageType")
    @Expose
    private String messageType;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getMessageType() {
        return messageType;
    }

}
