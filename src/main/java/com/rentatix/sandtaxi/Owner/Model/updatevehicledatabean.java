/*
 * Collects edited vehicle registration details plus their documents, which Gson writes as JSON
 * through the key named on each field. Identity fields mirror VehicleRegDetailsRestDTO, but
 * several keys differ: vehicleNumber instead of vehicleNo, and vehicleMarker instead of
 * vehicleMaker. Place and sand reach fields are single Strings, not the id and name pairs of the
 * details class, so a caller has to choose which of the two to send. Each document goes as a
 * VehicleRegDoucumentsDTO holding its base64 content, so request size grows with the files
 * attached.
 */
package com.rentatix.sandtaxi.Owner.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class updatevehicledatabean {

        /**
         * Boxed Integer; with Gson's default settings a null id is left out of the written JSON.
         */
        @SerializedName("vehicleRegId")
        @Expose
        private Integer vehicleRegId;
        @SerializedName("vehicleOwnerId")
        @Expose
        private Integer vehicleOwnerId;
        /**
         * Written under vehicleNumber, while the details record reads the same value from
         * vehicleNo.
         */
        @SerializedName("vehicleNumber")
        @Expose
        private String vehicleNumber;
        @SerializedName("mobileNumber")
        @Expose
        private String mobileNumber;
        @SerializedName("chassisNumber")
        @Expose
        private String chassisNumber;
        @SerializedName("trollyNo")
        @Expose
        private String trollyNo;
        @SerializedName("vehicleModel")
        @Expose
        private String vehicleModel;
        /**
         * Key vehicleMarker, which differs from vehicleMaker in VehicleRegDetailsRestDTO, so the
         * value has to be copied across by hand.
         */
        @SerializedName("vehicleMarker")
        @Expose
        private String vehicleMarker;
        /**
         * A String where the details record has Integer districtId and String districtName; the
         * same holds for mandal, village and sandReach below.
         */
        @SerializedName("district")
        @Expose
        private String district;
        @SerializedName("mandal")
        @Expose
        private String mandal;
        @SerializedName("village")
        @Expose
        private String village;
        @SerializedName("sandReach")
        @Expose
        private String sandReach;

    public Integer getVehicleRegId() {
        return vehicleRegId;
    }

    public void setVehicleRegId(Integer vehicleRegId) {
        this.vehicleRegId = vehicleRegId;
    }

    public Integer getVehicleOwnerId() {
        return vehicleOwnerId;
    }

    public void setVehicleOwnerId(Integer vehicleOwnerId) {
        this.vehicleOwnerId = vehicleOwnerId;
    }

    public String getVehicleNumber() {
        return vehicleNumber;
    }

    public void setVehicleNumber(String vehicleNumber) {
        this.vehicleNumber = vehicleNumber;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public String getChassisNumber() {
        return chassisNumber;
    }

    public void setChassisNumber(String chassisNumber) {
        this.chassisNumber = chassisNumber;
    }

    public String getTrollyNo() {
        return trollyNo;
    }

    public void setTrollyNo(String trollyNo) {
        this.trollyNo = trollyNo;
    }

    public String getVehicleModel() {
        return vehicleModel;
    }

    public void setVehicleModel(String vehicleModel) {
        this.vehicleModel = vehicleModel;
    }

    public String getVehicleMarker() {
        return vehicleMarker;
    }

    public void setVehicleMarker(String vehicleMarker) {
        this.vehicleMarker = vehicleMarker;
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

    public String getVillage() {
        return village;
    }

    public void setVillage(String village) {
        this.village = village;
    }

    public String getSandReach() {
        return sandReach;
    }

    public void setSandReach(String sandReach) {
        this.sandReach = sandReach;
    }

    /**
     * Returns the stored list itself, so documents added through it are part of the next
     * serialization.
     */
    public List<VehicleRegDoucumentsDTO> getVehicleRegDoucumentsDTO() {
        return vehicleRegDoucumentsDTO;
    }

    public void setVehicleRegDoucumentsDTO(List<VehicleRegDoucumentsDTO> vehicleRegDoucumentsDTO) {
        this.vehicleRegDoucumentsDTO = vehicleRegDoucumentsDTO;
    }

    /**
     * The explicit null means no documents are sent unless a list is set; with Gson's default
     * settings the key is then left out of the JSON.
     */
    @SerializedName("vehicleRegDoucumentsDTO")
    @Expose
    private List<VehicleRegDoucumentsDTO> vehicleRegDoucumentsDTO = null;


}
