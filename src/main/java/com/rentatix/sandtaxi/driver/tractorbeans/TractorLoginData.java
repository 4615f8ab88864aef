/*
 * Gson model of the signed-in driver: user name, district, vehicle number, role, sand reach, and
 * the vehicle owner's name and mobile number, each a string under its SerializedName key.
 * ValidateMpin stores it in GlobalDeclarations.loginDetails after a status 200 login.
 */
package com.rentatix.sandtaxi.driver.tractorbeans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The signed-in driver, as loginDetails answers it.
 */
public class TractorLoginData {

    /**
     * Every field here is a String and stays null when its key is absent.
     */
    @SerializedName("userName")
    @Expose
    private String userName;
    @SerializedName("districtName")
    @Expose
    private String districtName;
    @SerializedName("vehicleNo")
    @Expose
    private String vehicleNo;
    @SerializedName("roleName")
    @Expose
    private String roleName;
    @SerializedName("sandReachName")
    @Expose
    private String sandReachName;
    @SerializedName("vehicleOwnerName")
    @Expose
    private String vehicleOwnerName;
    /**
     * The owner's contact number; the driver's own number is not in this model, and ValidateMpin
     * keeps it separately in GlobalDeclarations.mobileno.
     */
    @SerializedName("vehicleOwnerMobileNo")
    @Expose
    private String vehicleOwnerMobileNo;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getDistrictName() {
        return districtName;
    }

    public void setDistrictName(String districtName) {
        this.districtName = districtName;
    }

    public String getVehicleNo() {
        return vehicleNo;
    }

    public void setVehicleNo(String vehicleNo) {
        this.vehicleNo = vehicleNo;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public String getSandReachName() {
        return sandReachName;
    }

    public void setSandReachName(String sandReachName) {
        this.sandReachName = sandReachName;
    }

    public String getVehicleOwnerName() {
        return vehicleOwnerName;
    }

    public void setVehicleOwnerName(String vehicleOwnerName) {
        this.vehicleOwnerName = vehicleOwnerName;
    }

    public String getVehicleOwnerMobileNo() {
        return vehicleOwnerMobileNo;
    }

    public void setVehicleOwnerMobileNo(String vehicleOwnerMobileNo) {
        this.vehicleOwnerMobileNo = vehicleOwnerMobileNo;
    }

}
