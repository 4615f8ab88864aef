/*
 * Gson model of the login answer: an int status, a message and the driver's TractorLoginData.
 */
package com.rentatix.sandtaxi.driver.tractorbeans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Answer of loginDetails.
 */
public class TractorLoginResponse {

    /**
     * ValidateMpin treats only 200 as success; a missing key reads as 0.
     */
    @SerializedName("status")
    @Expose
    private int status;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Null when the key is absent; ValidateMpin stores it unchecked.
     */
    @SerializedName("data")
    @Expose
    private TractorLoginData data;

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

    public TractorLoginData getData() {
        return data;
    }

    public void setData(TractorLoginData data) {
        this.data = data;
    }

}
