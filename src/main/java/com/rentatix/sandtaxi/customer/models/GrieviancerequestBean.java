/*
 * Gathers thirteen String fields for one grievance submission into a single object that Gson maps
 * by the key in each @SerializedName. The fields cover who files it, the district, the sand reach
 * and the order, plus the grievance category, status and description. No setter trims, validates
 * or rejects null, and no format check on email or mobile number happens in this class. Fields
 * left unset stay null, and under Gson's defaults they are dropped from the output rather than
 * sent as empty strings.
 */
package com.rentatix.sandtaxi.customer.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GrieviancerequestBean {



    /**
     * userId and mobileUserId are separate fields under separate keys, so setting one never fills
     * the other.
     */
    @SerializedName("userId")
    @Expose
    private String userId;

    @SerializedName("districtId")
    @Expose
    private String districtId;



    @SerializedName("sandReachId")
    @Expose
    private String sandReachId;
    @SerializedName("restRoleId")
    @Expose
    private String restRoleId;
    /**
     * The key "ipaddress" is all lowercase, unlike the camelCase keys around it, and the mapping
     * holds only while the JSON uses that exact spelling.
     */
    @SerializedName("ipaddress")
    @Expose
    private String ipaddress;
    /**
     * Status is free text here, and nothing ties it to the id and name pairs that
     * Grieviancestatusresponse reads.
     */
    @SerializedName("grievanceStatus")
    @Expose
    private String grievanceStatus;

    @SerializedName("grievanceDescription")
    @Expose
    private String grievanceDescription;

    @SerializedName("grievanceCategory")
    @Expose
    private String grievanceCategory;

    @SerializedName("mobileUserId")
    @Expose
    private String mobileUserId;

    /**
     * mobileNumber is a String, so leading zeros or a plus sign are kept exactly as set.
     */
    @SerializedName("mobileNumber")
    @Expose
    private String mobileNumber;
    @SerializedName("nameOfComplainant")
    @Expose
    private String nameOfComplainant;
    @SerializedName("email")
    @Expose
    private String email;
    /**
     * Like every field, orderId may stay unset, in which case Gson omits it rather than failing.
     */
    @SerializedName("orderId")
    @Expose
    private String orderId;

    public String getMobileUserId() {
        return mobileUserId;
    }

    public void setMobileUserId(String mobileUserId) {
        this.mobileUserId = mobileUserId;
    }

    public String getNameOfComplainant() {
        return nameOfComplainant;
    }

    public void setNameOfComplainant(String nameOfComplainant) {
        this.nameOfComplainant = nameOfComplainant;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public String getGrievanceDescription() {
        return grievanceDescription;
    }

    public void setGrievanceDescription(String grievanceDescription) {
        this.grievanceDescription = grievanceDescription;
    }

    public String getGrievanceStatus() {
        return grievanceStatus;
    }

    public void setGrievanceStatus(String grievanceStatus) {
        this.grievanceStatus = grievanceStatus;
    }

    public String getGrievanceCategory() {
        return grievanceCategory;
    }

    public void setGrievanceCategory(String grievanceCategory) {
        this.grievanceCategory = grievanceCategory;
    }

    public String getDistrictId() {
        return districtId;
    }

    public void setDistrictId(String districtId) {
        this.districtId = districtId;
    }



    public String getSandReachId() {
        return sandReachId;
    }

    public void setSandReachId(String sandReachId) {
        this.sandReachId = sandReachId;
    }

    public String getIpaddress() {
        return ipaddress;
    }

    public void setIpaddress(String ipaddress) {
        this.ipaddress = ipaddress;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getRestRoleId() {
        return restRoleId;
    }

    public void setRestRoleId(String restRoleId) {
        this.restRoleId = restRoleId;
    }
}
