/*
 * Gson model of one booking as the server sends it: booking and tracking ids, customer name and
 * mobile, delivery address, distance, a status text with its int code, a trip-start flag and an
 * OTP code. Each field is read from the JSON key in its SerializedName; absent keys leave objects
 * null, ints 0 and the flag false.
 */
package com.rentatix.sandtaxi.driver.tractorbeans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One allotted booking, as bookingOrderDetails answers it.
 */
public class DetailsData {

    @SerializedName("bookingId")
    @Expose
    private String bookingId;
    @SerializedName("customerName")
    @Expose
    private String customerName;
    @SerializedName("customerMobileNo")
    @Expose
    private String customerMobileNo;
    /**
     * capturelocationrequest carries a field under this same key.
     */
    @SerializedName("orderTrackingId")
    @Expose
    private String orderTrackingId;
    @SerializedName("deliveryAddress")
    @Expose
    private String deliveryAddress;
    /**
     * Held as a string; any unit or number format is whatever the server sends.
     */
    @SerializedName("distance")
    @Expose
    private String distance;
    /**
     * A text status kept apart from the int statusId below; nothing here keeps the two consistent.
     */
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("sandReachName")
    @Expose
    private String sandReachName;
    /**
     * Reads 0 when the key is missing.
     */
    @SerializedName("statusId")
    @Expose
    private int statusId;
    @SerializedName("tripStartFlag")
    @Expose
    private boolean tripStartFlag;
    /**
     * Held as an int, so a code sent as 0123 reads back as 123; a missing key gives 0.
     */
    @SerializedName("otpCode")
    @Expose
    private int otpCode;

    public String getBookingId() {
        return bookingId;
    }

    public void setBookingId(String bookingId) {
        this.bookingId = bookingId;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getCustomerMobileNo() {
        return customerMobileNo;
    }

    public void setCustomerMobileNo(String customerMobileNo) {
        this.customerMobileNo = customerMobileNo;
    }

    public String getOrderTrackingId() {
        return orderTrackingId;
    }

    public void setOrderTrackingId(String orderTrackingId) {
        this.orderTrackingId = orderTrackingId;
    }

    public String getDeliveryAddress() {
        return deliveryAddress;
    }

    public void setDeliveryAddress(String deliveryAddress) {
        this.deliveryAddress = deliveryAddress;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getSandReachName() {
        return sandReachName;
    }

    public void setSandReachName(String sandReachName) {
        this.sandReachName = sandReachName;
    }

    public int getStatusId() {
        return statusId;
    }

    public void setStatusId(int statusId) {
        this.statusId = statusId;
    }

    /**
     * The getter for this boolean is named getTripStartFlag, not isTripStartFlag.
     */
    public boolean getTripStartFlag() {
        return tripStartFlag;
    }

    public void setTripStartFlag(boolean tripStartFlag) {
        this.tripStartFlag = tripStartFlag;
    }

    public int getOtpCode() {
        return otpCode;
    }

    public void setOtpCode(int otpCode) {
        this.otpCode = otpCode;
    }

}
