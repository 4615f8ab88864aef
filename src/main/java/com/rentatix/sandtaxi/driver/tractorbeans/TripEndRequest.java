/*
 * Request body for endTrip: order tracking id, booking id, trip flag, OTP code and a delivery
 * image, all strings serialised by Gson under their @SerializedName keys. Field order in the class
 * does not affect the JSON.
 */
package com.rentatix.sandtaxi.driver.tractorbeans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TripEndRequest {

    @SerializedName("otpCode")
    @Expose
    private String otpCode;

    /**
     * The image travels as a string inside the JSON, so its encoding is set by whoever fills it.
     */
    @SerializedName("vehicleDeliveryImage")
    @Expose
    private String vehicleDeliveryImage;

    @SerializedName("orderTrackingId")
    @Expose
    private String orderTrackingId;

    public String getOtpCode() {
        return otpCode;
    }

    public void setOtpCode(String otpCode) {
        this.otpCode = otpCode;
    }

    public String getVehicleDeliveryImage() {
        return vehicleDeliveryImage;
    }

    public void setVehicleDeliveryImage(String vehicleDeliveryImage) {
        this.vehicleDeliveryImage = vehicleDeliveryImage;
    }

    public String getOrderTrackingId() {
        return orderTrackingId;
    }

    public void setOrderTrackingId(String orderTrackingId) {
        this.orderTrackingId = orderTrackingId;
    }

    /**
     * An explicit no-argument constructor lets Gson create instances directly when deserialising.
     */
    public TripEndRequest() {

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


    @SerializedName("bookingId")
    @Expose
    private String bookingId;

    public void setTripFlag(String tripFlag) {
        this.tripFlag = tripFlag;
    }

    /**
     * Uses the snake_case key trip_flag while the other keys are camelCase; Gson matches the key
     * exactly, so it must stay spelled this way.
     */
    @SerializedName("trip_flag")
    @Expose
    private String tripFlag;




}
