/*
 * Models the bookSand reply: a message type and message text, and the booking result under the
 * data key as a BookSandResponse.
 */
package com.rentatix.sandtaxi.customer.models.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Answer of bookSand.
 */
public class BookSandMainResponse {

    @SerializedName("messageType")
    @Expose
    private String messageType;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Null when the reply has no data key, so callers must test it before use.
     */
    @SerializedName("data")
    @Expose
    private BookSandResponse data;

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

    public BookSandResponse getData() {
        return data;
    }

    public void setData(BookSandResponse data) {
        this.data = data;
    }

}
