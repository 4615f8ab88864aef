/*
 * Holds a payment hand-off reply: an opaque encrypted parameter, two payment addresses, the
 * vehicle's registration id and number, and a nested VehicleRegDocMap. Gson matches each field to
 * its JSON key through @SerializedName, so the order of fields and accessors has no effect on
 * reading. The first five keys are the same ones Vehiclepaymentresponse reads, so one JSON reply
 * can fill either class.
 */
package com.rentatix.sandtaxi.Owner.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VehicleData {

    /**
     * Kept as an opaque string; nothing here reads or alters its content.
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
     * A String, so Gson's string adapter accepts the value whether the JSON sends it as a number
     * or as quoted text, e.g. 42 arrives as "42".
     */
    @SerializedName("vehicleRegistrationId")
    @Expose
    private String vehicleRegistrationId;
    @SerializedName("vehicleNo")
    @Expose
    private String vehicleNo;

    public VehicleRegDocMap getVehicleRegDocMap() {
        return vehicleRegDocMap;
    }

    public void setVehicleRegDocMap(VehicleRegDocMap vehicleRegDocMap) {
        this.vehicleRegDocMap = vehicleRegDocMap;
    }

    /**
     * VehicleRegDocMap declares no fields, so Gson turns any JSON object under this key into an
     * empty instance and keeps none of its entries; an absent or null key leaves this null.
     */
    @SerializedName("vehicleRegDocMap")
    @Expose
    private VehicleRegDocMap vehicleRegDocMap;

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
