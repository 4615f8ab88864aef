/*
 * Holds the payment reply for a vehicle: an opaque encrypted parameter, two payment addresses, and
 * the vehicle's registration id and number, each read by Gson from the key named on its field.
 * These are the same five keys VehicleData reads, without its document map.
 */
package com.rentatix.sandtaxi.Owner.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Vehiclepaymentresponse {

    /**
     * Opaque text; nothing here decodes or changes it.
     */
    @SerializedName("paymentEncryptedRequestParam")
    @Expose
    private String paymentEncryptedRequestParam;
    @SerializedName("paymentUrl")
    @Expose
    private String paymentUrl;
    @SerializedName("paymentJspUrl")
    @Expose
    private String paymentJspUrl;
    /**
     * A String, while requests send the id as an Integer under vehicleRegId; turning it back with
     * Integer.parseInt throws NumberFormatException on non-numeric text.
     */
    @SerializedName("vehicleRegistrationId")
    @Expose
    private String vehicleRegistrationId;
    @SerializedName("vehicleNo")
    @Expose
    private String vehicleNo;

    public String getVehicleRegistrationId() {
        return vehicleRegistrationId;
    }

    public void setVehicleRegistrationId(String vehicleRegistrationId) {
        this.vehicleRegistrationId = vehicleRegistrationId;
    }

    public String getVehicleNo() {
        return vehicleNo;
    }

    public void setVehicleNo(String vehicleNo) {
        this.vehicleNo = vehicleNo;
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

    public String getPaymentJspUrl() {
        return paymentJspUrl;
    }

    public void setPaymentJspUrl(String paymentJspUrl) {
        this.paymentJspUrl = paymentJspUrl;
    }

}
