/*
 * Models one booking row in the order list reply. Every scalar field is a String, amounts and
 * distance included, so they must be parsed before any arithmetic. The nested subDataList holds
 * the allotment rows of the booking. The bookingId and customerId here are the two values a
 * CancelRequest needs to cancel this booking.
 */
package com.rentatix.sandtaxi.customer.models.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One booking of the customer, with its allotments.
 */
public class ViewOrdersresponse {

    /**
     * Copied unchanged into CancelRequest.bookingId when the booking is cancelled.
     */
    @SerializedName("bookingId")
    @Expose
    private String bookingId;
    @SerializedName("quantityId")
    @Expose
    private String quantityId;
    @SerializedName("customerName")
    @Expose
    private String customerName;
    @SerializedName("mobileNo")
    @Expose
    private String mobileNo;
    /**
     * A String, so it must be parsed before any sum; a missing key leaves it null.
     */
    @SerializedName("paymentAmount")
    @Expose
    private String paymentAmount;
    /**
     * Held as text with no unit stated in the model, so show it as sent.
     */
    @SerializedName("distance")
    @Expose
    private String distance;
    /**
     * A readable status label rather than a code, so matching on it depends on the exact text the
     * server sends.
     */
    @SerializedName("statusName")
    @Expose
    private String statusName;
    @SerializedName("sandReachId")
    @Expose
    private String sandReachId;
    @SerializedName("districtId")
    @Expose
    private String districtId;
    /**
     * Paired with bookingId to fill a CancelRequest.
     */
    @SerializedName("customerId")
    @Expose
    private String customerId;
    @SerializedName("subDataList")
    @Expose
    private List<ViewOrderssublistresponse> subDataList;

    public String getBookingId() {
        return bookingId;
    }

    public void setBookingId(String bookingId) {
        this.bookingId = bookingId;
    }

    public String getQuantityId() {
        return quantityId;
    }

    public void setQuantityId(String quantityId) {
        this.quantityId = quantityId;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public String getPaymentAmount() {
        return paymentAmount;
    }

    public void setPaymentAmount(String paymentAmount) {
        this.paymentAmount = paymentAmount;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getStatusName() {
        return statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public String getSandReachId() {
        return sandReachId;
    }

    public void setSandReachId(String sandReachId) {
        this.sandReachId = sandReachId;
    }

    public String getDistrictId() {
        return districtId;
    }

    public void setDistrictId(String districtId) {
        this.districtId = districtId;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public List<ViewOrderssublistresponse> getSubDataList() {
        return subDataList;
    }

    public void setSubDataList(List<ViewOrderssublistresponse> subDataList) {
        this.subDataList = subDataList;
    }

}
