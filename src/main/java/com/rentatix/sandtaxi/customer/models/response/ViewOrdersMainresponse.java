/*
 * Models the order list reply: an int status, a message text and one ViewOrdersresponse per
 * booking under dataList.
 */
package com.rentatix.sandtaxi.customer.models.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Answer of getCustomerBookingOrders.
 */
public class ViewOrdersMainresponse {

    @SerializedName("status")
    @Expose
    private int status;
    /**
     * Can be shown when the list is empty or the status is not a success code.
     */
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Null when the reply has no dataList key and empty for an empty array.
     */
    @SerializedName("dataList")
    @Expose
    private List<ViewOrdersresponse> dataList;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<ViewOrdersresponse> getDataList() {
        return dataList;
    }

    public void setDataList(List<ViewOrdersresponse> dataList) {
        this.dataList = dataList;
    }

}
