/*
 * Wraps the profile reply: messageType, message and one nested profiledata object.
 */
package com.rentatix.sandtaxi.Owner.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Answer of vehicleOwnerDetails.
 */
public class profilemainresponse {

    @SerializedName("messageType")
    @Expose
    private String messageType;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Null when the reply omits the data key or sends JSON null, so every read of a profile field
     * first needs a null check on getData().
     */
    @SerializedName("data")
    @Expose
    private profiledata data;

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

    public profiledata getData() {
        return data;
    }

    public void setData(profiledata data) {
        this.data = data;
    }

}
