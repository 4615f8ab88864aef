/*
 * Models the sand reach list reply: an int status and the reach rows under dataList, in the order
 * Gson reads them.
 */
package com.rentatix.sandtaxi.customer.models.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Answer of getSandReach and getAllActiveSandReaches.
 */
public class SandreachMainBean {

    @SerializedName("status")
    @Expose
    private int status;
    /**
     * Null if the key is missing, so test it before looping.
     */
    @SerializedName("dataList")
    @Expose
    private List<SandreachBean> dataList;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<SandreachBean> getDataList() {
        return dataList;
    }

    public void setDataList(List<SandreachBean> dataList) {
        this.dataList = dataList;
    }

}
