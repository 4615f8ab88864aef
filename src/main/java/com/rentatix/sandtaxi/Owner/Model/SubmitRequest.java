/*
 * Gson body for registering an owner: name, mobile, MPIN, address fields, bank details, and the
 * passbook as Base64 text. Every field is a bare String under its @SerializedName key. Nothing in
 * this class checks format, length or that related fields agree.
 */
package com.rentatix.sandtaxi.Owner.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of vehicleOwnerRegister.
 */
public class SubmitRequest {

    @SerializedName("ownerName")
    @Expose
    private String ownerName;
    @SerializedName("mobileNumber")
    @Expose
    private String mobileNumber;
    /**
     * district, mandal and village are plain Strings. Whether they hold ids or names is decided by
     * the caller that fills them.
     */
    @SerializedName("district")
    @Expose
    private String district;
    @SerializedName("bankAccountHolderName")
    @Expose
    private String bankAccountHolderName;
    @SerializedName("mandal")
    @Expose
    private String mandal;
    @SerializedName("village")
    @Expose
    private String village;
    @SerializedName("address")
    @Expose
    private String address;
    /**
     * Kept as a String, so leading zeros in the account number survive. pincode below is a String
     * for the same reason.
     */
    @SerializedName("bankAccountNo")
    @Expose
    private String bankAccountNo;
    @SerializedName("ifscCode")
    @Expose
    private String ifscCode;
    /**
     * bankId and bankBranchId are sent apart from ifscCode, and nothing here checks that the three
     * agree.
     */
    @SerializedName("bankId")
    @Expose
    private String bankId;
    @SerializedName("bankBranchId")
    @Expose
    private String bankBranchId;
    @SerializedName("pincode")
    @Expose
    private String pincode;
    /**
     * A String, so an MPIN such as "0123" keeps its leading zero.
     */
    @SerializedName("mpin")
    @Expose
    private String mpin;
    /**
     * The passbook image travels inline as Base64 text, so a large image makes the whole JSON body
     * large.
     */
    @SerializedName("bankPassbookBase64")
    @Expose
    private String bankPassbookBase64;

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

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getBankAccountHolderName() {
        return bankAccountHolderName;
    }

    public void setBankAccountHolderName(String bankAccountHolderName) {
        this.bankAccountHolderName = bankAccountHolderName;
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

    public String getIfscCode() {
        return ifscCode;
    }

    public void setIfscCode(String ifscCode) {
        this.ifscCode = ifscCode;
    }

    public String getBankId() {
        return bankId;
    }

    public void setBankId(String bankId) {
        this.bankId = bankId;
    }

    public String getBankBranchId() {
        return bankBranchId;
    }

    public void setBankBranchId(String bankBranchId) {
        this.bankBranchId = bankBranchId;
    }

    public String getPincode() {
        return pincode;
    }

    public void setPincode(String pincode) {
        this.pincode = pincode;
    }

    public String getMpin() {
        return mpin;
    }

    public void setMpin(String mpin) {
        this.mpin = mpin;
    }

    public String getBankPassbookBase64() {
        return bankPassbookBase64;
    }

    /**
     * The setter is named setbankPassbookBase64, with a lower-case b, and callers must use that
     * exact name. Gson writes the field directly, so the JSON key stays "bankPassbookBase64".
     */
    public void setbankPassbookBase64(String bankPassbookBase64) {
        this.bankPassbookBase64 = bankPassbookBase64;
    }

}
