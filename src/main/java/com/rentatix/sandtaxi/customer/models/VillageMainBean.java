/*
 * Models the village list reply: an int status and the villages under dataList, in the order Gson
 * reads them.
 */
package com.rentatix.sandtaxi.customer.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Answer of getVillages and getAllActiveVillages.
 */
public class VillageMainBean {

    @SerializedName("status")
    @Expose
    private int status;
    /**
     * Null when the key is absent, and empty when the server sends an empty array; callers must
     * handle both.
     */
    @SerializedName("dataList")
    @Expose
    private List<VillageBean> dataList;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<VillageBean> getDataList() {
        return dataList;
    }

    public void setDataList(List<VillageBean> dataList) {
        this.dataList = dataList;
    }

}
