/*
 * Gson wrapper around the single "dataList" key. Its DocDataList entries start with their
 * transient screen fields empty.
 */
package com.rentatix.sandtaxi.Owner.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Answer of getVehicleRegDocList: the documents a vehicle registration needs.
 */
public class OwnerVehicleDocumentList {

    /**
     * Null, not empty, if the reply has no "dataList" key.
     */
    @SerializedName("dataList")
    @Expose
    private List<DocDataList> dataList;

    public List<DocDataList> getDataList() {
        return dataList;
    }

    public void setDataList(List<DocDataList> dataList) {
        this.dataList = dataList;
    }

}
