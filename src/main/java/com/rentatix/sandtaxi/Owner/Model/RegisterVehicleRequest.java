/*
 * Gson body for registering a vehicle: the owner's mobile and id, vehicle and trolley numbers,
 * chassis, place fields, vehicleMarker and model, and the list of documents. Every field is a
 * String or a list with a bare getter and setter, sent under its @SerializedName key. Keys such as
 * "trollyNo", "vehicleMarker" and "vehicleRegDoucumentsDTO" must stay spelled exactly as they are
 * to match what the server reads.
 */
package com.rentatix.sandtaxi.Owner.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Body of registerVehicle.
 */
public class RegisterVehicleRequest {

    @SerializedName("mobileNumber")
    @Expose
    private String mobileNumber;
    /**
     * trollyNo and vehicleNumber are distinct keys, and each is set on its own.
     */
    @SerializedName("trollyNo")
    @Expose
    private String trollyNo;
    @SerializedName("chassisNumber")
    @Expose
    private String chassisNumber;
    /**
     * district, mandal, sandReach and village are plain Strings. Whether they hold ids or names is
     * decided by the caller that fills them.
     */
    @SerializedName("district")
    @Expose
    private String district;
    @SerializedName("mandal")
    @Expose
    private String mandal;
    @SerializedName("sandReach")
    @Expose
    private String sandReach;
    @SerializedName("village")
    @Expose
    private String village;
    /**
     * The owner's id travels alongside mobileNumber. Neither is derived from the other here.
     */
    @SerializedName("vehicleOwnerId")
    @Expose
    private String vehicleOwnerId;
    @SerializedName("vehicleNumber")
    @Expose
    private String vehicleNumber;
    @SerializedName("vehicleMarker")
    @Expose
    private String vehicleMarker;
    @SerializedName("vehicleModel")
    @Expose
    private String vehicleModel;
    @SerializedName("vehicleRegDoucumentsDTO")
    @Expose
    private List<VehicleRegDoucumentsDTO> vehicleRegDoucumentsDTO;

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

    public String getChassisNumber() {
        return chassisNumber;
    }

    public void setChassisNumber(String chassisNumber) {
        this.chassisNumber = chassisNumber;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getMandal() {
        return mandal;
    }

    public void setMandal(String mandal) {
        this.mandal = mandal;
    }

    public String getSandReach() {
        return sandReach;
    }

    public void setSandReach(String sandReach) {
        this.sandReach = sandReach;
    }

    public String getVillage() {
        return village;
    }

    public void setVillage(String village) {
        this.village = village;
    }

    public String getVehicleOwnerId() {
        return vehicleOwnerId;
    }

    public void setVehicleOwnerId(String vehicleOwnerId) {
        this.vehicleOwnerId = vehicleOwnerId;
    }

    public String getVehicleNumber() {
        return vehicleNumber;
    }

    public void setVehicleNumber(String vehicleNumber) {
        this.vehicleNumber = vehicleNumber;
    }

    public String getVehicleMarker() {
        return vehicleMarker;
    }

    public void setVehicleMarker(String vehicleMarker) {
        this.vehicleMarker = vehicleMarker;
    }

    public String getVehicleModel() {
        return vehicleModel;
    }

    public void setVehicleModel(String vehicleModel) {
        this.vehicleModel = vehicleModel;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it alter this request.
     */
    public List<VehicleRegDoucumentsDTO> getVehicleRegDoucumentsDTO() {
        return vehicleRegDoucumentsDTO;
    }

    /**
     * Stores the caller's list by reference, so later changes to that list show up in the body
     * sent.
     */
    public void setVehicleRegDoucumentsDTO(List<VehicleRegDoucumentsDTO> vehicleRegDoucumentsDTO) {
        this.vehicleRegDoucumentsDTO = vehicleRegDoucumentsDTO;
    }

}
