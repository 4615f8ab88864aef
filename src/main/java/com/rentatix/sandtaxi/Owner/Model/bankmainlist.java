/*
 * Maps the bank list reply: an Integer status and a list of bank rows.
 */
package com.rentatix.sandtaxi.Owner.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Answer of getBanksList.
 */
public class bankmainlist {

    @SerializedName("status")
    @Expose
    private Integer status;
    /**
     * Null when the key is missing. Gson fills a List field with an ArrayList, the type
     * loadSpinnerSetSelectedItem_bank takes.
     */
    @SerializedName("dataList")
    @Expose
    private List<banklist> dataList;

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public List<banklist> getDataList() {
        return dataList;
    }

    public void setDataList(List<banklist> dataList) {
        this.dataList = dataList;
    }

}
