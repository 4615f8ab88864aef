/*
 * Carries six String identifiers as one JSON body. Gson writes and reads each one under the key in
 * its @SerializedName, and each is marked @Expose so it stays included when Gson is built to skip
 * unexposed fields. The accessors only store and return values, with no checks. An unset field
 * stays null, and Gson's default null handling leaves it out of the output.
 */
package com.rentatix.sandtaxi.customer.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Amountrequest {

    /**
     * Changing an annotation value changes the key on the wire, while renaming only the Java field
     * does not.
     */
    @SerializedName("districtId")
    @Expose
    private String districtId;
    @SerializedName("mandalId")
    @Expose
    private String mandalId;
    @SerializedName("villageId")
    @Expose
    private String villageId;
    @SerializedName("sandReachId")
    @Expose
    private String sandReachId;
    @SerializedName("quantityId")
    @Expose
    private String quantityId;
    @SerializedName("usageTypeId")
    @Expose
    private String usageTypeId;

    public String getUsageTypeId() {
        return usageTypeId;
    }

    public void setUsageTypeId(String usageTypeId) {
        this.usageTypeId = usageTypeId;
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

    public String getSandReachId() {
        return sandReachId;
    }

    public void setSandReachId(String sandReachId) {
        this.sandReachId = sandReachId;
    }

    public String getQuantityId() {
        return quantityId;
    }

    public void setQuantityId(String quantityId) {
        this.quantityId = quantityId;
    }
}
