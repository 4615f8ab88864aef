/*
 * Maps the owner's profile as one flat object: contact details, location and bank, most given both
 * as a display name and as a numeric id. utils_Owner matches the names against spinner rows. The
 * ids are Integers, unlike the String ids of vehicleownereditrequest. Any key the reply lacks
 * leaves its field null.
 */
package com.rentatix.sandtaxi.Owner.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The stored owner, as vehicleOwnerDetails answers it.
 */
public class profiledata {

    @SerializedName("ownerName")
    @Expose
    private String ownerName;
    /**
     * mobileNumber and pincode are strings, so leading zeros and formatting pass unchanged into an
     * edit request built from them.
     */
    @SerializedName("mobileNumber")
    @Expose
    private String mobileNumber;
    @SerializedName("address")
    @Expose
    private String address;
    @SerializedName("pincode")
    @Expose
    private String pincode;
    /**
     * utils_Owner matches the district and mandal names with equals. A stray space or a different
     * case from the spinner rows' names makes the match fail, and row 0 is selected instead.
     */
    @SerializedName("districtName")
    @Expose
    private String districtName;
    @SerializedName("mandalName")
    @Expose
    private String mandalName;
    @SerializedName("villageName")
    @Expose
    private String villageName;
    @SerializedName("bankBranchName")
    @Expose
    private String bankBranchName;
    @SerializedName("bankAccountNo")
    @Expose
    private String bankAccountNo;
    @SerializedName("bankName")
    @Expose
    private String bankName;
    @SerializedName("ifscCode")
    @Expose
    private String ifscCode;
    /**
     * bankPassbookPath is a path string, while the edit request has a separate bankPassbookBase64
     * field; nothing here converts one into the other.
     */
    @SerializedName("bankPassbookPath")
    @Expose
    private String bankPassbookPath;
    /**
     * The ids are Integer, so an absent one is null. String.valueOf on a null Integer gives the
     * text null, and unboxing it into an int throws NullPointerException. Check it before copying
     * it into the String fields of an edit request.
     */
    @SerializedName("bankId")
    @Expose
    private Integer bankId;
    @SerializedName("bankBranchId")
    @Expose
    private Integer bankBranchId;
    @SerializedName("districtId")
    @Expose
    private Integer districtId;
    /**
     * Gson gives null only when the key is absent or JSON null; an explicit 0 arrives as Integer
     * 0, so a zero id and a missing id stay distinct.
     */
    @SerializedName("mandalId")
    @Expose
    private Integer mandalId;
    @SerializedName("villageId")
    @Expose
    private Integer villageId;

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

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPincode() {
        return pincode;
    }

    public void setPincode(String pincode) {
        this.pincode = pincode;
    }

    public String getDistrictName() {
        return districtName;
    }

    public void setDistrictName(String districtName) {
        this.districtName = districtName;
    }

    public String getMandalName() {
        return mandalName;
    }

    public void setMandalName(String mandalName) {
        this.mandalName = mandalName;
    }

    public String getVillageName() {
        return villageName;
    }

    public void setVillageName(String villageName) {
        this.villageName = villageName;
    }

    public String getBankBranchName() {
        return bankBranchName;
    }

    public void setBankBranchName(String bankBranchName) {
        this.bankBranchName = bankBranchName;
    }

    public String getBankAccountNo() {
        return bankAccountNo;
    }

    public void setBankAccountNo(String bankAccountNo) {
        this.bankAccountNo = bankAccountNo;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getIfscCode() {
        return ifscCode;
    }

    public void setIfscCode(String ifscCode) {
        this.ifscCode = ifscCode;
    }

    public String getBankPassbookPath() {
        return bankPassbookPath;
    }

    public void setBankPassbookPath(String bankPassbookPath) {
        this.bankPassbookPath = bankPassbookPath;
    }

    public Integer getBankId() {
        return bankId;
    }

    public void setBankId(Integer bankId) {
        this.bankId = bankId;
    }

    public Integer getBankBranchId() {
        return bankBranchId;
    }

    public void setBankBranchId(Integer bankBranchId) {
        this.bankBranchId = bankBranchId;
    }

    public Integer getDistrictId() {
        return districtId;
    }

    public void setDistrictId(Integer districtId) {
        this.districtId = districtId;
    }

    public Integer getMandalId() {
        return mandalId;
    }

    public void setMandalId(Integer mandalId) {
        this.mandalId = mandalId;
    }

    public Integer getVillageId() {
        return villageId;
    }

    public void setVillageId(Integer villageId) {
        this.villageId = villageId;
    }

}
