/*
 * Gson model of the registration and update answer: an Integer status, a message and a VehicleData
 * payload.
 */
package com.rentatix.sandtaxi.Owner.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Answer of registerVehicle and updateVehicleDetailsByOwner.
 */
public class RegisterVehicleResponse {

    /**
     * status is an Integer, so it is null when missing, and comparing it by unboxing against an
     * int would throw.
     */
    @SerializedName("status")
    @Expose
    private Integer status;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Null when the reply carries no "data" key.
     */
    @SerializedName("data")
    @Expose
    private VehicleData data;

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public VehicleData getData() {
        return data;
    }

    public void setData(VehicleData data) {
        this.data = data;
    }

}
