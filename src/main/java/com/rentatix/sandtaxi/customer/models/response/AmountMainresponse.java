/*
 * Models the getBookingChargeAmount reply: a message type and text at the top level, and the
 * charge nested under the data key as an Amountresponse.
 */
package com.rentatix.sandtaxi.customer.models.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Answer of getBookingChargeAmount.
 */
public class AmountMainresponse {

    @SerializedName("messageType")
    @Expose
    private String messageType;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Null when the reply has no data key, so check it before reading the amount.
     */
    @SerializedName("data")
    @Expose
    private Amountresponse data;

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

    public Amountresponse getData() {
        return data;
    }

    public void setData(Amountresponse data) {
        this.data = data;
    }

}
