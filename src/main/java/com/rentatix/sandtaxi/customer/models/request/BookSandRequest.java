/*
 * Gson turns this object into the bookSand request body, writing each field under the key in its
 * SerializedName. Renaming a Java field leaves the JSON unchanged, but editing a key string
 * changes what the server receives. Every value is a String, ids and numbers included, so all go
 * out as JSON strings. Any field never set stays null, and by default Gson leaves null fields out
 * of the output unless serializeNulls is enabled.
 */
package com.rentatix.sandtaxi.customer.models.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of bookSand.
 */
public class BookSandRequest {

    @SerializedName("customerName")
    @Expose
    private String customerName;
    /**
     * Kept as text so the digits go out exactly as entered, with no numeric rounding or loss of
     * leading zeros.
     */
    @SerializedName("aadhaarNo")
    @Expose
    private String aadhaarNo;
    @SerializedName("address")
    @Expose
    private String address;
    /**
     * A free-form String; nothing here checks the date format, so the caller must supply the form
     * the server expects.
     */
    @SerializedName("dateOfDelivery")
    @Expose
    private String dateOfDelivery;
    @SerializedName("emailId")
    @Expose
    private String emailId;
    @SerializedName("houseNo")
    @Expose
    private String houseNo;
    /**
     * A String, so a pincode that starts with zero keeps that digit.
     */
    @SerializedName("pincode")
    @Expose
    private String pincode;
    /**
     * Sent as whatever String the caller sets; the class does not check it against the quantity
     * list.
     */
    @SerializedName("quantityId")
    @Expose
    private String quantityId;
    /**
     * The booking user's id as a String, set by the caller; no link to the login data is made
     * here.
     */
    @SerializedName("userId")
    @Expose
    private String userId;
    @SerializedName("usageTypeId")
    @Expose
    private String usageTypeId;
    /**
     * Together with districtId, mandalId and villageId, these ids are plain Strings copied in by
     * the caller, and nothing here checks that they belong together.
     */
    @SerializedName("sandReachId")
    @Expose
    private String sandReachId;
    @SerializedName("districtId")
    @Expose
    private String districtId;
    @SerializedName("mandalId")
    @Expose
    private String mandalId;
    @SerializedName("villageId")
    @Expose
    private String villageId;
    /**
     * Mobile numbers are Strings, so a leading plus sign or zero is kept.
     */
    @SerializedName("mobileNo")
    @Expose
    private String mobileNo;
    /**
     * The key is spelled alterNateMobileNo, so any change to this string must match the server's
     * field name exactly.
     */
    @SerializedName("alterNateMobileNo")
    @Expose
    private String alterNateMobileNo;

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getAadhaarNo() {
        return aadhaarNo;
    }

    public void setAadhaarNo(String aadhaarNo) {
        this.aadhaarNo = aadhaarNo;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getDateOfDelivery() {
        return dateOfDelivery;
    }

    public void setDateOfDelivery(String dateOfDelivery) {
        this.dateOfDelivery = dateOfDelivery;
    }

    public String getEmailId() {
        return emailId;
    }

    public void setEmailId(String emailId) {
        this.emailId = emailId;
    }

    public String getHouseNo() {
        return houseNo;
    }

    public void setHouseNo(String houseNo) {
        this.houseNo = houseNo;
    }

    public String getPincode() {
        return pincode;
    }

    public void setPincode(String pincode) {
        this.pincode = pincode;
    }

    public String getQuantityId() {
        return quantityId;
    }

    public void setQuantityId(String quantityId) {
        this.quantityId = quantityId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUsageTypeId() {
        return usageTypeId;
    }

    public void setUsageTypeId(String usageTypeId) {
        this.usageTypeId = usageTypeId;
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

    public String getMandalId() {
        return mandalId;
    }

    public void setMandalId(String mandalId) {
        this.mandalId = mandalId;
    }

    public String getVillageId() {
        return villageId;
    }

    public void setVillageId(String villageId) {
        this.villageId = villageId;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public String getAlterNateMobileNo() {
        return alterNateMobileNo;
    }

    public void setAlterNateMobileNo(String alterNateMobileNo) {
        this.alterNateMobileNo = alterNateMobileNo;
    }

}
