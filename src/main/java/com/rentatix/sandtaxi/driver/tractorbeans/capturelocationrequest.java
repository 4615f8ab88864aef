/*
 * Gson body that sends one position together with the order it belongs to.
 */
package com.rentatix.sandtaxi.driver.tractorbeans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of capturLocation: the position as "lat~lng".
 */
public class capturelocationrequest {

    /**
     * One string holds both coordinates joined by "~", for example "17.4~78.5"; nothing here
     * checks that format.
     */
    @SerializedName("latLong")
    @Expose
    private String latLong;
    /**
     * Ties the position to an order; DetailsData reads a field under the same key.
     */
    @SerializedName("orderTrackingId")
    @Expose
    private String orderTrackingId;

    public String getLatLong() {
        return latLong;
    }

    public void setLatLong(String latLong) {
        this.latLong = latLong;
    }

    public String getOrderTrackingId() {
        return orderTrackingId;
    }

    public void setOrderTrackingId(String orderTrackingId) {
        this.orderTrackingId = orderTrackingId;
    }

}
