/*
 * Holds one vehicle row from an order or vehicle listing: its registration id and number, status
 * id and name, remarks, an active flag, a free status, contact number, trolly number and sand
 * reach name. Every field is a String, so Gson's string adapter takes JSON numbers and booleans as
 * text, e.g. a JSON 3 arrives as "3" and true as "true". Comparisons must therefore use equals on
 * strings, not numeric or boolean checks.
 */
package com.rentatix.sandtaxi.Owner.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class viewordervehicledata {

    /**
     * Text here, while the details and request classes hold vehicleRegId as an Integer; converting
     * it needs Integer.parseInt, which throws on non-numeric text.
     */
    @SerializedName("vehicleRegId")
    @Expose
    private String vehicleRegId;
    /**
     * Code paired with the readable label in statusName.
     */
    @SerializedName("statusId")
    @Expose
    private String statusId;
    @SerializedName("remarks")
    @Expose
    private String remarks;
    /**
     * Kept as text, so a JSON boolean false arrives as "false"; testing it with
     * Boolean.parseBoolean turns null or any other text into false.
     */
    @SerializedName("isActive")
    @Expose
    private String isActive;
    @SerializedName("mobileNumber")
    @Expose
    private String mobileNumber;
    @SerializedName("trollyNo")
    @Expose
    private String trollyNo;
    @SerializedName("sandReachName")
    @Expose
    private String sandReachName;
    @SerializedName("statusName")
    @Expose
    private String statusName;
    /**
     * Free text read as is; nothing here limits which values it may hold.
     */
    @SerializedName("vehicleFreeStatus")
    @Expose
    private String vehicleFreeStatus;

    /**
     * Declared apart from the other fields; Gson matches it by key name, so this placement does
     * not affect reading.
     */
    @SerializedName("vehicleNumber")
    @Expose
    private String vehicleNumber;

    public String getVehicleNumber() {
        return vehicleNumber;
    }

    public void setVehicleNumber(String vehicleNumber) {
        this.vehicleNumber = vehicleNumber;
    }

    public String getVehicleRegId() {
        return vehicleRegId;
    }

    public void setVehicleRegId(String vehicleRegId) {
        this.vehicleRegId = vehicleRegId;
    }

    public String getStatusId() {
        return statusId;
    }

    public void setStatusId(String statusId) {
        this.statusId = statusId;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getIsActive() {
        return isActive;
    }

    public void setIsActive(String isActive) {
        this.isActive = isActive;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public String getTrollyNo() {
        return trollyNo;
    }

    public void setTrollyNo(String trollyNo) {
        this.trollyNo = trollyNo;
    }

    public String getSandReachName() {
        return sandReachName;
    }

    public void setSandReachName(String sandReachName) {
        this.sandReachName = sandReachName;
    }

    public String getStatusName() {
        return statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public String getVehicleFreeStatus() {
        return vehicleFreeStatus;
    }

    public void setVehicleFreeStatus(String vehicleFreeStatus) {
        this.vehicleFreeStatus = vehicleFreeStatus;
    }

}
