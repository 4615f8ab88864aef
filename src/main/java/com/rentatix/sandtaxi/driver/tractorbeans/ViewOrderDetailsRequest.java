/*
 * Body for bookingOrderDetails: a single orderTrackingId string under that key; with Gson's
 * default settings a null id is left out of the JSON.
 */
package com.rentatix.sandtaxi.driver.tractorbeans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ViewOrderDetailsRequest {
    @SerializedName("orderTrackingId")
    @Expose
    private String orderTrackingId;

    public String getOrderTrackingId() {
        return orderTrackingId;
    }

    public void setOrderTrackingId(String orderTrackingId) {
        this.orderTrackingId = orderTrackingId;
    }
}
