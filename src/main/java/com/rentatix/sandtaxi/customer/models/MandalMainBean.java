/*
 * Models the mandal list reply: a numeric status code plus the mandals under dataList, kept in the
 * array order the server sends.
 */
package com.rentatix.sandtaxi.customer.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Answer of getMandals and getAllActiveMandals.
 */
public class MandalMainBean {

    /**
     * An int, so a reply without a status key leaves 0 rather than null.
     */
    @SerializedName("status")
    @Expose
    private int status;
    @SerializedName("dataList")
    @Expose
    private List<MandalBean> dataList;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<MandalBean> getDataList() {
        return dataList;
    }

    public void setDataList(List<MandalBean> dataList) {
        this.dataList = dataList;
    }

}
