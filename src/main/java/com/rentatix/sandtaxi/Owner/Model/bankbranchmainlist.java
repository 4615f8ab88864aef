/*
 * Maps the branch list reply: an Integer status and the branch rows.
 */
package com.rentatix.sandtaxi.Owner.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Answer of getBankBranchesList.
 */
public class bankbranchmainlist {

    /**
     * Integer, not int, so a missing status stays null; unboxing it into an int throws
     * NullPointerException.
     */
    @SerializedName("status")
    @Expose
    private Integer status;
    /**
     * Null when the key is absent, which is not the same as an empty list.
     */
    @SerializedName("dataList")
    @Expose
    private List<bankbranchlist> dataList;

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public List<bankbranchlist> getDataList() {
        return dataList;
    }

    public void setDataList(List<bankbranchlist> dataList) {
        this.dataList = dataList;
    }

}
