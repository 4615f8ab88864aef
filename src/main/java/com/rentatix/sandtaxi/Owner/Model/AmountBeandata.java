/*
 * Holds a fare amount as text and a distance of unfixed type, which Gson reads from or writes to
 * the JSON keys amount and distance.
 */
package com.rentatix.sandtaxi.Owner.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AmountBeandata {

    @SerializedName("amount")
    @Expose
    private String amount;
    /**
     * Typed as Object, so Gson fills it with whatever JSON value arrives, such as a Double for a
     * number or a String for quoted text.
     */
    @SerializedName("distance")
    @Expose
    private Object distance;

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public Object getDistance() {
        return distance;
    }

    public void setDistance(Object distance) {
        this.distance = distance;
    }

}
