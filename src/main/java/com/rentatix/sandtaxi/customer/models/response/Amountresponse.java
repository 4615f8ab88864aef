/*
 * Models the booking charge, holding a single amount.
 */
package com.rentatix.sandtaxi.customer.models.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The charge for a booking.
 */
public class Amountresponse {

    /**
     * Held as a String, so it must be parsed before any arithmetic; a missing key leaves it null.
     */
    @SerializedName("amount")
    @Expose
    private String amount;

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

}
