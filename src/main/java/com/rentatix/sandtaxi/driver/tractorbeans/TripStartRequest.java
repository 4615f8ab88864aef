/*
 * Body sent to startTrip, holding booking id, order tracking id and trip flag as Gson-mapped
 * strings.
 */
package com.rentatix.sandtaxi.driver.tractorbeans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TripStartRequest {
    /**
     * Fields sit between the accessors, but Gson maps by name, so the JSON is unaffected by their
     * order.
     */
    @SerializedName("bookingId")
    @Expose
    private String bookingId;

    public String getOrderTrackingId() {
        return orderTrackingId;
    }

    public void setOrderTrackingId(String orderTrackingId) {
        this.orderTrackingId = orderTrackingId;
    }

    @SerializedName("orderTrackingId")
    @Expose
    private String orderTrackingId;

    public String getBookingId() {
        return bookingId;
    }

    public void setBookingId(String bookingId) {
        this.bookingId = bookingId;
    }

    public String getTripFlag() {
        return tripFlag;
    }

    public void setTripFlag(String tripFlag) {
        this.tripFlag = tripFlag;
    }

    /**
     * Serialised under trip_flag, the same key TripEndRequest uses, unlike the camelCase keys
     * beside it.
     */
    @SerializedName("trip_flag")
    @Expose
    private String tripFlag;
}
