/*
 * Gson body for accepting or rejecting a booking: each private field is written under the JSON key
 * in its SerializedName, with plain getters and setters.
 */
package com.rentatix.sandtaxi.driver.tractorbeans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of acceptOrRejectOrder; type is "A" (accept) or "R" (reject).
 */
public class AcceptRejectOrderRequest {

    @SerializedName("bookingId")
    @Expose
    private String bookingId;
    @SerializedName("mobileNo")
    @Expose
    private String mobileNo;
    /**
     * The setter accepts any string; nothing here limits it to the two codes.
     */
    @SerializedName("type")
    @Expose
    private String type;
    /**
     * May stay null, in which case Gson by default leaves the key out.
     */
    @SerializedName("remarks")
    @Expose
    private String remarks;

    public String getBookingId() {
        return bookingId;
    }

    public void setBookingId(String bookingId) {
        this.bookingId = bookingId;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

}
