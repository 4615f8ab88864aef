/*
 * Wraps a single tracking id as the JSON body {"orderTrackingId": ...}; left unset, it yields an
 * empty JSON object under Gson's defaults.
 */
package com.rentatix.sandtaxi.customer.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TrackRequest {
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
