/*
 * Gson sends this as the body of the sand-reach lookups, narrowing the search by district, mandal
 * and village ids.
 */
package com.rentatix.sandtaxi.customer.models.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of getSandReach and getAllActiveSandReaches.
 */
public class sandreachrequest {

    /**
     * All three ids are Strings, copied by the caller from the chosen list rows.
     */
    @SerializedName("districtId")
    @Expose
    private String districtId;
    @SerializedName("mandalId")
    @Expose
    private String mandalId;
    /**
     * Any id left unset stays null and, under Gson's defaults, is left out of the JSON.
     */
    @SerializedName("villageId")
    @Expose
    private String villageId;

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

}
