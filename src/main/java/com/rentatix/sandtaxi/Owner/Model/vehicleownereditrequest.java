/*
 * Carries the edited owner profile as one request body. Every field is a String, ids included, so
 * values taken from profiledata's Integer ids must be converted first. Gson skips null fields by
 * default, so a setter left uncalled drops that key from the JSON instead of sending null.
 */
package com.rentatix.sandtaxi.Owner.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of vehicleOwnerProfileEdit.
 */
public class vehicleownereditrequest {

    @SerializedName("address")
    @Expose
    private String address;
    /**
     * bankAccountNo is a String, so long account numbers with leading zeros keep every digit,
     * which a numeric type would not.
     */
    @SerializedName("bankAccountNo")
    @Expose
    private String bankAccountNo;
    @SerializedName("bankBranchId")
    @Expose
    private String bankBranchId;
    @SerializedName("bankId")
    @Expose
    private String bankId;
    /**
     * The keys here are district, village and mandal, not profiledata's districtId or
     * districtName. The class does not fix whether they hold ids or names; they carry whatever the
     * caller sets.
     */
    @SerializedName("district")
    @Expose
    private String district;
    @SerializedName("village")
    @Expose
    private String village;
    @SerializedName("mandal")
    @Expose
    private String mandal;
    @SerializedName("ifscCode")
    @Expose
    private String ifscCode;
    @SerializedName("ownerName")
    @Expose
    private String ownerName;
    @SerializedName("mobileNumber")
    @Expose
    private String mobileNumber;
    /**
     * The passbook travels as text inline with the other fields, so a large image makes the whole
     * request body large.
     */
    @SerializedName("bankPassbookBase64")
    @Expose
    private String bankPassbookBase64;
    /**
     * mpin is sent in the same body as the profile fields, copied as set.
     */
    @SerializedName("mpin")
    @Expose
    private String mpin;
    @SerializedName("pincode")
    @Expose
    private String pincode;
    /**
     * The key string vehilceOwnerId is spelled this way on purpose; correcting it would change the
     * JSON key sent.
     */
    @SerializedName("vehilceOwnerId")
    @Expose
    private String vehilceOwnerId;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getBankAccountNo() {
        return bankAccountNo;
    }

    public void setBankAccountNo(String bankAccountNo) {
        this.bankAccountNo = bankAccountNo;
    }

    public String getBankBranchId() {
        return bankBranchId;
    }

    public void setBankBranchId(String bankBranchId) {
        this.bankBranchId = bankBranchId;
    }

    public String getBankId() {
        return bankId;
    }

    public void setBankId(String bankId) {
        this.bankId = bankId;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getVillage() {
        return village;
    }

    public void setVillage(String village) {
        this.village = village;
    }

    public String getMandal() {
        return mandal;
    }

    public void setMandal(String mandal) {
        this.mandal = mandal;
    }

    public String getIfscCode() {
        return ifscCode;
    }

    public void setIfscCode(String ifscCode) {
        this.ifscCode = ifscCode;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public String getBankPassbookBase64() {
        return bankPassbookBase64;
    }

    public void setBankPassbookBase64(String bankPassbookBase64) {
        this.bankPassbookBase64 = bankPassbookBase64;
    }

    public String getMpin() {
        return mpin;
    }

    public void setMpin(String mpin) {
        this.mpin = mpin;
    }

    public String getPincode() {
        return pincode;
    }

    public void setPincode(String pincode) {
        this.pincode = pincode;
    }

    public String getVehilceOwnerId() {
        return vehilceOwnerId;
    }

    public void setVehilceOwnerId(String vehilceOwnerId) {
        this.vehilceOwnerId = vehilceOwnerId;
    }

}
