/*
 * Gson body carrying one district id under "districtId". FeedbackFragment's sandReachCall receives
 * it from the grievance form.
 */
package com.rentatix.sandtaxi.Owner.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of getGrievanceSandReach.
 */
public class GetSandReachIdRequest {

    @SerializedName("districtId")
    @Expose
    private String districtId;

    public String getDistrictId() {
        return districtId;
    }

    public void setDistrictId(String districtId) {
        this.districtId = districtId;
    }

}
