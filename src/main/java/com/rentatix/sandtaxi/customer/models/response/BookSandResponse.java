/*
 * Holds a booking result that Gson reads from JSON: a booking id plus three payment strings,
 * namely a URL, an encrypted request parameter and a JSP URL. The class only stores these values.
 * It does not decrypt the parameter or build anything from the URLs, and any key missing from the
 * response leaves its field null.
 */
package com.rentatix.sandtaxi.customer.models.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BookSandResponse {

    @SerializedName("bookingId")
    @Expose
    private String bookingId;

    @SerializedName("paymentUrl")
    @Expose
    private String paymentUrl;
    /**
     * Nothing in this class parses or alters this value; it is held exactly as Gson read it.
     */
    @SerializedName("paymentEncryptedRequestParam")
    @Expose
    private String paymentEncryptedRequestParam;

    @SerializedName("paymentJspUrl")
    @Expose
    private String paymentJspUrl;

    public String getPaymentJspUrl() {
        return paymentJspUrl;
    }

    public void setPaymentJspUrl(String paymentJspUrl) {
        this.paymentJspUrl = paymentJspUrl;
    }

    public String getPaymentEncryptedRequestParam() {
        return paymentEncryptedRequestParam;
    }

    public void setPaymentEncryptedRequestParam(String paymentEncryptedRequestParam) {
        this.paymentEncryptedRequestParam = paymentEncryptedRequestParam;
    }

    public String getPaymentUrl() {
        return paymentUrl;
    }

    public void setPaymentUrl(String paymentUrl) {
        this.paymentUrl = paymentUrl;
    }

    public String getBookingId() {
        return bookingId;
    }

    public void setBookingId(String bookingId) {
        this.bookingId = bookingId;
    }
}
