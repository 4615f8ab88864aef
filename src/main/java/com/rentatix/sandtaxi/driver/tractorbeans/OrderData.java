/*
 * Gson bean for one order entry, mapping the JSON keys bookingId, date, orderTrackingId and
 * confirmedFlag onto string fields with getters and setters.
 */
package com.rentatix.sandtaxi.driver.tractorbeans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OrderData {

    @SerializedName("bookingId")
    @Expose
    private String bookingId;

    /**
     * The date is kept as the raw string from the JSON; no parsing or format check happens here.
     */
    @SerializedName("date")
    @Expose
    private String date;

    @SerializedName("orderTrackingId")
    @Expose
    private String orderTrackingId;



    public String getBookingId() {
        return bookingId;
    }

    public void setBookingId(String bookingId) {
        this.bookingId = bookingId;
    }



    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getOrderTrackingId() {
        return orderTrackingId;
    }

    public void setOrderTrackingId(String orderTrackingId) {
        this.orderTrackingId = orderTrackingId;
    }


    /**
     * confirmedFlag is also a plain string, so any meaning of its values is left to the code that
     * reads it.
     */
    @SerializedName("confirmedFlag")
    @Expose
    private String confirmedFlag;


    public String getConfirmedFlag() {
        return confirmedFlag;
    }

    public void setConfirmedFlag(String confirmedFlag) {
        this.confirmedFlag = confirmedFlag;
    }

}
