/*
 * Gson model of the sand-reach answer: an int status and the list of SandReachIdDataList entries.
 */
package com.rentatix.sandtaxi.Owner.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Answer of getGrievanceSandReach: the district's sand reaches.
 */
public class GetSandReachIdResponse {

    /**
     * An int, so a reply without status reads as 0 rather than null.
     */
    @SerializedName("status")
    @Expose
    private int status;
    /**
     * Null, not empty, when the reply has no "dataList" key, so check before iterating.
     */
    @SerializedName("dataList")
    @Expose
    private List<SandReachIdDataList> dataList;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<SandReachIdDataList> getDataList() {
        return dataList;
    }

    public void setDataList(List<SandReachIdDataList> dataList) {
        this.dataList = dataList;
    }

}
