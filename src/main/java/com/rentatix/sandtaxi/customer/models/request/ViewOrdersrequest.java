/*
 * Gson sends this as the body of the order-list lookup, which selects orders by mobile number
 * alone.
 */
package com.rentatix.sandtaxi.customer.models.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of getCustomerBookingOrders.
 */
public class ViewOrdersrequest {

    /**
     * Sent as a String, so any leading zero or plus sign is kept.
     */
    @SerializedName("mobileNo")
    @Expose
    private String mobileNo;

    public String getMobileNo() {
        return mobileNo;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

}
