/*
 * Carries one vehicle registration record as Gson reads it from JSON: the vehicle's identity
 * (number, chassis, model, maker, trolly number), its owner and contact number, its place as
 * district, mandal and village, its assigned sand reach, a review status with remarks, an edit
 * flag and a list of attached document records. Each place, the sand reach and the status come as
 * a pair of a numeric id and a display name. All numbers and the flag are boxed types, so any key
 * absent from the JSON leaves its field null instead of zero or false. The edit form in
 * updatevehicledatabean uses other key names for some of these values, so copying between them
 * needs an explicit mapping.
 */
package com.rentatix.sandtaxi.Owner.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VehicleRegDetailsRestDTO {

        /**
         * Record key used by request classes such as EdittracterdetailsRequest and
         * Vehiclepaymentrequest, which also send it as an Integer under vehicleRegId.
         */
        @SerializedName("vehicleRegId")
        @Expose
        private Integer vehicleRegId;
        @SerializedName("vehicleOwnerId")
        @Expose
        private Integer vehicleOwnerId;
        /**
         * Read from the key vehicleNo; updatevehicledatabean sends the same value under
         * vehicleNumber.
         */
        @SerializedName("vehicleNo")
        @Expose
        private String vehicleNo;
        @SerializedName("chassisNumber")
        @Expose
        private String chassisNumber;

        /**
         * Its place among the fields has no effect on how Gson matches the key when reading.
         */
        @SerializedName("mobileNumber")
        @Expose
        private String mobileNumber;


        public String getMobileNumber() {
                return mobileNumber;
        }

        public void setMobileNumber(String mobileNumber) {
                this.mobileNumber = mobileNumber;
        }



        @SerializedName("vehicleModel")
        @Expose
        private String vehicleModel;
        @SerializedName("trollyNo")
        @Expose
        private String trollyNo;
        /**
         * Read from the key vehicleMaker, whereas updatevehicledatabean writes its counterpart
         * under vehicleMarker, so the two keys do not line up by name.
         */
        @SerializedName("vehicleMaker")
        @Expose
        private String vehicleMaker;
        /**
         * The district, mandal, village and sand reach fields below each keep an id with a name;
         * the id selects the entry, and the name is the text shown for it.
         */
        @SerializedName("districtId")
        @Expose
        private Integer districtId;
        @SerializedName("districtName")
        @Expose
        private String districtName;
        @SerializedName("mandalId")
        @Expose
        private Integer mandalId;
        @SerializedName("mandalName")
        @Expose
        private String mandalName;
        @SerializedName("villageId")
        @Expose
        private Integer villageId;
        @SerializedName("villageName")
        @Expose
        private String villageName;
        /**
         * Same id and name pair that SandReachIdDataList carries for one reach, so a list entry
         * can be matched against this record by comparing ids with equals, not ==.
         */
        @SerializedName("sandReachId")
        @Expose
        private Integer sandReachId;
        @SerializedName("sandReachName")
        @Expose
        private String sandReachName;
        /**
         * Numeric status code that goes with the text in vehicleStatus.
         */
        @SerializedName("statusId")
        @Expose
        private Integer statusId;
        @SerializedName("vehicleStatus")
        @Expose
        private String vehicleStatus;
        @SerializedName("remarks")
        @Expose
        private String remarks;
        /**
         * Boxed Boolean: a missing key gives null, and an unchecked if (getEnableForEdit()) would
         * then throw NullPointerException; Boolean.TRUE.equals(...) treats null as false.
         */
        @SerializedName("enableForEdit")
        @Expose
        private Boolean enableForEdit;
        /**
         * The explicit null means a record with no vehicleRegDocsInfoList key yields a null list,
         * not an empty one, so callers must check for null before iterating.
         */
        @SerializedName("vehicleRegDocsInfoList")
        @Expose
        private List<VehicleRegDocsInfoList> vehicleRegDocsInfoList = null;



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

        public String getVehicleNo() {
                return vehicleNo;
        }

        public void setVehicleNo(String vehicleNo) {
                this.vehicleNo = vehicleNo;
        }

        public String getChassisNumber() {
                return chassisNumber;
        }

        public void setChassisNumber(String chassisNumber) {
                this.chassisNumber = chassisNumber;
        }

        public String getVehicleModel() {
                return vehicleModel;
        }

        public void setVehicleModel(String vehicleModel) {
                this.vehicleModel = vehicleModel;
        }

        public String getTrollyNo() {
                return trollyNo;
        }

        public void setTrollyNo(String trollyNo) {
                this.trollyNo = trollyNo;
        }

        public String getVehicleMaker() {
                return vehicleMaker;
        }

        public void setVehicleMaker(String vehicleMaker) {
                this.vehicleMaker = vehicleMaker;
        }

        public Integer getDistrictId() {
                return districtId;
        }

        public void setDistrictId(Integer districtId) {
                this.districtId = districtId;
        }

        public String getDistrictName() {
                return districtName;
        }

        public void setDistrictName(String districtName) {
                this.districtName = districtName;
        }

        public Integer getMandalId() {
                return mandalId;
        }

        public void setMandalId(Integer mandalId) {
                this.mandalId = mandalId;
        }

        public String getMandalName() {
                return mandalName;
        }

        public void setMandalName(String mandalName) {
                this.mandalName = mandalName;
        }

        public Integer getVillageId() {
                return villageId;
        }

        public void setVillageId(Integer villageId) {
                this.villageId = villageId;
        }

        public String getVillageName() {
                return villageName;
        }

        public void setVillageName(String villageName) {
                this.villageName = villageName;
        }

        public Integer getSandReachId() {
                return sandReachId;
        }

        public void setSandReachId(Integer sandReachId) {
                this.sandReachId = sandReachId;
        }

        public String getSandReachName() {
                return sandReachName;
        }

        public void setSandReachName(String sandReachName) {
                this.sandReachName = sandReachName;
        }

        public Integer getStatusId() {
                return statusId;
        }

        public void setStatusId(Integer statusId) {
                this.statusId = statusId;
        }

        public String getVehicleStatus() {
                return vehicleStatus;
        }

        public void setVehicleStatus(String vehicleStatus) {
                this.vehicleStatus = vehicleStatus;
        }

        public String getRemarks() {
                return remarks;
        }

        public void setRemarks(String remarks) {
                this.remarks = remarks;
        }

        public Boolean getEnableForEdit() {
                return enableForEdit;
        }

        public void setEnableForEdit(Boolean enableForEdit) {
                this.enableForEdit = enableForEdit;
        }

        /**
         * Returns the stored list itself, not a copy, so changes made through it show up in this
         * object.
         */
        public List<VehicleRegDocsInfoList> getVehicleRegDocsInfoList() {
                return vehicleRegDocsInfoList;
        }

        /**
         * Keeps the reference passed in; later changes to that list are seen here too.
         */
        public void setVehicleRegDocsInfoList(List<VehicleRegDocsInfoList> vehicleRegDocsInfoList) {
                this.vehicleRegDocsInfoList = vehicleRegDocsInfoList;
        }




}
