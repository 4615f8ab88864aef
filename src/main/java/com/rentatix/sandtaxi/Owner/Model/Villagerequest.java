/*
 * Sends a mandal id under the key mandalId as a String, so Gson writes it as quoted text, unlike
 * the Integer mandalId in VehicleRegDetailsRestDTO.
 */
package com.rentatix.sandtaxi.Owner.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Villagerequest {

    @SerializedName("mandalId")
    @Expose
    private String mandalId;

    public String getMandalId() {
        return mandalId;
    }

    public void setMandalId(String mandalId) {
        this.mandalId = mandalId;
    }

}
