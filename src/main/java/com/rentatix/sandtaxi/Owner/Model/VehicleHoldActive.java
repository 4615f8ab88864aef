/*
 * Gson body naming a vehicle registration, the user sending the request, and the status wanted for
 * that vehicle, all as Strings.
 */
package com.rentatix.sandtaxi.Owner.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of holdKeepVehicleStatus: the status asked for.
 */
public class VehicleHoldActive {

    /**
     * status is free text here, and the accepted values are set by the server rather than by this
     * class.
     */
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("vehicleRegId")
    @Expose
    private String vehicleRegId;
    /**
     * loginUserId names the sender and is separate from vehicleRegId, which names the vehicle.
     */
    @SerializedName("loginUserId")
    @Expose
    private String loginUserId;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getVehicleRegId() {
        return vehicleRegId;
    }

    public void setVehicleRegId(String vehicleRegId) {
        this.vehicleRegId = vehicleRegId;
    }

    public String getLoginUserId() {
        return loginUserId;
    }

    public void setLoginUserId(String loginUserId) {
        this.loginUserId = loginUserId;
    }

}
