/*
 * A Gson model of a location answer: an int status, a message and a CaptureLocationData object
 * holding the latLong text.
 */
package com.rentatix.sandtaxi.customer.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Answer of showCurentLocation.
 */
public class CaptureLocationResponse {

    @SerializedName("status")
    @Expose
    private int status;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * This stays null when the JSON has no "data" key, so check it before reading latLong.
     */
    @SerializedName("data")
    @Expose
    private CaptureLocationData data;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public CaptureLocationData getData() {
        return data;
    }

    public void setData(CaptureLocationData data) {
        this.data = data;
    }

}
