/*
 * Models the quantity list reply: an int status and the rows under dataList, each read into a
 * Quantityresponse.
 */
package com.rentatix.sandtaxi.customer.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.rentatix.sandtaxi.customer.models.request.Quantityresponse;

import java.util.List;

/**
 * Answer of getQuantityDetailsBasedOnRole.
 */
public class QuantityMainresponse {

    @SerializedName("status")
    @Expose
    private int status;
    /**
     * Each Quantityresponse carries only a name, so this list holds no id for a chosen quantity; a
     * missing dataList key leaves it null.
     */
    @SerializedName("dataList")
    @Expose
    private List<Quantityresponse> dataList;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<Quantityresponse> getDataList() {
        return dataList;
    }

    public void setDataList(List<Quantityresponse> dataList) {
        this.dataList = dataList;
    }

}
