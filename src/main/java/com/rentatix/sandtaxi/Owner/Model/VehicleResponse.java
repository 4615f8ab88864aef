package com.rentatix.sandtaxi.Owner.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Answer of getVehicleDetails.
 */
public class VehicleResponse {

    @SerializedName("messageType")
    @Expose
    private String messageType;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("vehicleRegDetailsRestDTO")
    @Expose
    private VehicleRegDetailsRestDTO vehicleRegDetailsRestDTO;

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

    public VehicleRegDetailsRestDTO getVehicleRegDetailsRestDTO() {
        return vehicleRegDetailsRestDTO;
    }

    public void setVehicleRegDetailsRestDTO(VehicleRegDetailsRestDTO vehicleRegDetailsRestDTO) {
        this.vehicleRegDetailsRestDTO = vehicleRegDetailsRestDTO;
    }

}
