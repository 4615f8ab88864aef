/*
 * Maps one entry of a view-orders JSON response through Gson. Most keys are snake_case, such as
 * order_tracking_id, while sandReachId and districtId keep camelCase keys. Twelve values are
 * Strings, including both dates, which stay as unparsed text; the only non-String field is the
 * boolean order_tracking_flag. Missing keys leave the Strings null and the flag false, so code
 * reading the dates, vehicle data or status has to allow for null.
 */
package com.rentatix.sandtaxi.customer.models.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ViewOrderssublistresponse {
    @SerializedName("customer_vehicle_allotment_id")
    @Expose
    private String customerVehicleAllotmentId;
    /**
     * This key is order_tracking_id, while TrackRequest uses orderTrackingId, so this object's
     * JSON cannot be fed straight into a TrackRequest. Copy the value through the getter and
     * setter instead.
     */
    @SerializedName("order_tracking_id")
    @Expose
    private String orderTrackingId;

    @SerializedName("vehicle_reg_id")
    @Expose
    private String vehicleRegId;
    @SerializedName("vehicle_no")
    @Expose
    private String vehicleNo;

    @SerializedName("trolly_no")
    @Expose
    private String trollyNo;

    /**
     * These two keys are camelCase, unlike the snake_case keys of the other fields, so a payload
     * that spells them in snake_case would leave both fields null.
     */
    @SerializedName("sandReachId")
    @Expose
    private String sandReachId;
    @SerializedName("districtId")
    @Expose
    private String districtId;

    /**
     * Status arrives as both an id and a name, and nothing here keeps the two consistent; each is
     * whatever the JSON held.
     */
    @SerializedName("status_id")
    @Expose
    private String statusId;

    @SerializedName("status_name")
    @Expose
    private String statusName;


    @SerializedName("vehicle_mobile_no")
    @Expose
    private String vehicleMobileNo;

    /**
     * Both dates are raw strings with no format enforced here, so any parsing happens outside this
     * class and must handle null.
     */
    @SerializedName("allocated_date")
    @Expose
    private String allocatedDate;
    @SerializedName("delivered_date")
    @Expose
    private String deliveredDate;


    /**
     * Because this is a primitive boolean, an absent key or a JSON null leaves it false rather
     * than null. As a result, a false value cannot tell an explicit false apart from a missing
     * key.
     */
    @SerializedName("order_tracking_flag")
    @Expose
    private boolean order_tracking_flag;

    /**
     * Unlike the other accessors, this pair keeps the underscored field name, so callers use
     * isOrder_tracking_flag and setOrder_tracking_flag.
     */
    public boolean isOrder_tracking_flag() {
        return order_tracking_flag;
    }

    public void setOrder_tracking_flag(boolean order_tracking_flag) {
        this.order_tracking_flag = order_tracking_flag;
    }

    public String getStatusId() {
        return statusId;
    }

    public void setStatusId(String statusId) {
        this.statusId = statusId;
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

    public String getCustomerVehicleAllotmentId() {
        return customerVehicleAllotmentId;
    }

    public void setCustomerVehicleAllotmentId(String customerVehicleAllotmentId) {
        this.customerVehicleAllotmentId = customerVehicleAllotmentId;
    }

    public String getOrderTrackingId() {
        return orderTrackingId;
    }

    public void setOrderTrackingId(String orderTrackingId) {
        this.orderTrackingId = orderTrackingId;
    }

    public String getVehicleRegId() {
        return vehicleRegId;
    }

    public void setVehicleRegId(String vehicleRegId) {
        this.vehicleRegId = vehicleRegId;
    }

    public String getAllocatedDate() {
        return allocatedDate;
    }

    public void setAllocatedDate(String allocatedDate) {
        this.allocatedDate = allocatedDate;
    }

    public String getDeliveredDate() {
        return deliveredDate;
    }

    public void setDeliveredDate(String deliveredDate) {
        this.deliveredDate = deliveredDate;
    }

    public String getVehicleNo() {
        return vehicleNo;
    }

    public void setVehicleNo(String vehicleNo) {
        this.vehicleNo = vehicleNo;
    }

    public String getTrollyNo() {
        return trollyNo;
    }

    public void setTrollyNo(String trollyNo) {
        this.trollyNo = trollyNo;
    }

    public String getStatusName() {
        return statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public String getVehicleMobileNo() {
        return vehicleMobileNo;
    }

    public void setVehicleMobileNo(String vehicleMobileNo) {
        this.vehicleMobileNo = vehicleMobileNo;
    }
}
