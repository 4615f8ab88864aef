/*
 * Gson sends this as the body of the mandal lookups, carrying the chosen district's id.
 */
package com.rentatix.sandtaxi.customer.models.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of getMandals and getAllActiveMandals.
 */
public class mandalrequest {

    /**
     * A String id; a null value is left out of the JSON under Gson's default settings.
     */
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
