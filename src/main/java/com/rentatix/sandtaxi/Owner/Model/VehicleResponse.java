/*
 * Maps the vehicle details reply: a messageType string and one nested VehicleRegDetailsRestDTO
 * object.
 */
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
    /**
     * Left null when the reply has no vehicleRegDetailsRestDTO key or sends JSON null, so callers
     * check it before use.
     */
    @SerializedName("vehicleRegDetailsRestDTO")
    @Expose
    private VehicleRegDetailsRestDTO vehicleRegDetailsRestDTO;

    public String getMessageType() {
        return messageType;
    }

    public void setMessageType(String messageType) {
        this.messageType = messageType;
    }

    public VehicleRegDetailsRestDTO getVehicleRegDetailsRestDTO() {
        return vehicleRegDetailsRestDTO;
    }

    public void setVehicleRegDetailsRestDTO(VehicleRegDetailsRestDTO vehicleRegDetailsRestDTO) {
        this.vehicleRegDetailsRestDTO = vehicleRegDetailsRestDTO;
    }

}
