/*
 * Models the grievance category reply: an int status and a list of category rows under dataList.
 */
package com.rentatix.sandtaxi.customer.models.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Answer of getGrievanceCategory.
 */
public class GrievanceMainCategory {

    @SerializedName("status")
    @Expose
    private int status;
    /**
     * Null when the key is absent and empty for an empty array; both cases must be handled.
     */
    @SerializedName("dataList")
    @Expose
    private List<GrievanceCategory> dataList;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<GrievanceCategory> getDataList() {
        return dataList;
    }

    public void setDataList(List<GrievanceCategory> dataList) {
        this.dataList = dataList;
    }

}
