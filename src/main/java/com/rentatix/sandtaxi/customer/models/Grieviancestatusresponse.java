/*
 * Reads one grievance status from JSON through Gson as an id and name pair, and a key missing from
 * the response leaves its field null.
 */
package com.rentatix.sandtaxi.customer.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Grieviancestatusresponse {
    /**
     * The id is kept as a String, so match it with equals rather than by numeric comparison.
     */
    @SerializedName("grievanceStatusId")
    @Expose
    private String grievanceStatusId;
    @SerializedName("grievanceStatusName")
    @Expose
    private String grievanceStatusName;

    public String getGrievanceStatusId() {
        return grievanceStatusId;
    }

    public void setGrievanceStatusId(String grievanceStatusId) {
        this.grievanceStatusId = grievanceStatusId;
    }

    public String getGrievanceStatusName() {
        return grievanceStatusName;
    }

    public void setGrievanceStatusName(String grievanceStatusName) {
        this.grievanceStatusName = grievanceStatusName;
    }
}
