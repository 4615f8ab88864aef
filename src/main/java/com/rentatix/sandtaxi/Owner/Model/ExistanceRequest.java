/*
 * Gson model with five String fields, each sent under a key of the same name. Every getter and
 * setter is bare with no checks, so format and emptiness rules are left to the caller that fills
 * it.
 */
package com.rentatix.sandtaxi.Owner.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of the checks whether a mobile, vehicle or chassis number is taken; vehicleRegId "0" is a new vehicle.
 */
public class ExistanceRequest {

    @SerializedName("mobileNumber")
    @Expose
    private String mobileNumber;
    /**
     * userType is free text here, and the values the server accepts are not fixed by this class.
     */
    @SerializedName("userType")
    @Expose
    private String userType;
    @SerializedName("vehicleNumber")
    @Expose
    private String vehicleNumber;
    @SerializedName("chassisNumber")
    @Expose
    private String chassisNumber;
    /**
     * As a String, "0" and "00" are different values, so the new-vehicle marker must be sent
     * exactly as "0".
     */
    @SerializedName("vehicleRegId")
    @Expose
    private String vehicleRegId;

    public String getMobileNumber() {
        return mobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public String getVehicleNumber() {
        return vehicleNumber;
    }

    public void setVehicleNumber(String vehicleNumber) {
        this.vehicleNumber = vehicleNumber;
    }

    public String getChassisNumber() {
        return chassisNumber;
    }

    public void setChassisNumber(String chassisNumber) {
        this.chassisNumber = chassisNumber;
    }

    public String getVehicleRegId() {
        return vehicleRegId;
    }

    public void setVehicleRegId(String vehicleRegId) {
        this.vehicleRegId = vehicleRegId;
    }

}
