/*
 * Carries one vehicle registration id under the key vehicleRegId to request a payment.
 */
package com.rentatix.sandtaxi.Owner.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Vehiclepaymentrequest {

    @SerializedName("vehicleRegId")
    @Expose
    private Integer vehicleRegId;

    public Integer getVehicleRegId() {
        return vehicleRegId;
    }

    public void setVehicleRegId(Integer vehicleRegId) {
        this.vehicleRegId = vehicleRegId;
    }

}
