package com.rentatix.sandtaxi.customer.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The last position sent for a tracked vehicle, "lat~lng".
 */
public class CaptureLocationData {

    /**
     * One string, "lat~lng"; split it on "~" to get the two coordinates.
     */
    @SerializedName("latLong")
    @Expose
    private String latLong;

    public String getLatLong() {
        return latLong;
    }

    public void setLatLong(String latLong) {
        this.latLong = latLong;
    }

}
