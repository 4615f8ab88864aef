/*
 * Gson sends this as the cancelCustomerBookingOrders body, pairing a booking id with a customer
 * id.
 */
package com.rentatix.sandtaxi.customer.models.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of cancelCustomerBookingOrders.
 */
public class CancelRequest {

    /**
     * Both ids are Strings, and the booking id can be taken straight from a ViewOrdersresponse
     * row.
     */
    @SerializedName("bookingId")
    @Expose
    private String bookingId;
    @SerializedName("customerId")
    @Expose
    private String customerId;

    public String getBookingId() {
        return bookingId;
    }

    public void setBookingId(String bookingId) {
        this.bookingId = bookingId;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

}
