/*
 * Models the usage-type list reply: an int status and a list of id-and-name rows under dataList.
 */
package com.rentatix.sandtaxi.customer.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Answer of getUsageTypesBasedOnRole.
 */
public class UsageTypeMainResponse {

    /**
     * A missing status key leaves the default 0, which cannot be told apart from a real 0 code.
     */
    @SerializedName("status")
    @Expose
    private int status;
    @SerializedName("dataList")
    @Expose
    private List<UsageTypeResponse> dataList;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<UsageTypeResponse> getDataList() {
        return dataList;
    }

    public void setDataList(List<UsageTypeResponse> dataList) {
        this.dataList = dataList;
    }

}
