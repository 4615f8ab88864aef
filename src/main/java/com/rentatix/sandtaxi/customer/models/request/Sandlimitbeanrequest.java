/*
 * Sends a mobile number, a district id and a usage type id as one Gson body, each under the key
 * named in its annotation. The setters accept any value, and an unset field stays null and is
 * omitted by default.
 */
package com.rentatix.sandtaxi.customer.models.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Sandlimitbeanrequest {
    /**
     * The key here is "mobileNo", not the "mobileNumber" used by GrieviancerequestBean.
     */
    @SerializedName("mobileNo")
    @Expose
    private String mobileNo;
    @SerializedName("districtId")
    @Expose
    private String districtId;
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

    public String getMobileNo() {
        return mobileNo;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }
}
