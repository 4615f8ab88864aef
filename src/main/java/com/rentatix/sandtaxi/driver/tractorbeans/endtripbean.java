/*
 * Gson bean with the keys orderTrackingId, bookingId, trip_flag and vehicleDeliveryImage, the same
 * as TripEndRequest without otpCode.
 */
package com.rentatix.sandtaxi.driver.tractorbeans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class endtripbean {

    @SerializedName("orderTrackingId")
    @Expose
    private String orderTrackingId;

    @SerializedName("bookingId")
    @Expose
    private String bookingId;

    /**
     * The Java field is tripFlag but the JSON key is trip_flag, so renaming the field leaves the
     * wire format unchanged.
     */
    @SerializedName("trip_flag")
    @Expose
    private String tripFlag;

    /**
     * The image is held as a plain string; any encoding is decided by the code that sets it.
     */
    @SerializedName("vehicleDeliveryImage")
    @Expose
    private String vehicleDeliveryImage;

    public String getOrderTrackingId() {
        return orderTrackingId;
    }

    public void setOrderTrackingId(String orderTrackingId) {
        this.orderTrackingId = orderTrackingId;
    }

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

    public String getVehicleDeliveryImage() {
        return vehicleDeliveryImage;
    }

    public void setVehicleDeliveryImage(String vehicleDeliveryImage) {
        this.vehicleDeliveryImage = vehicleDeliveryImage;
    }
}
