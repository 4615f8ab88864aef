/*
 * Gson model of the current-orders answer: an int status, a message and a list of OrderData read
 * from the "dataList" key.
 */
package com.rentatix.sandtaxi.driver.tractorbeans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Answer of currentOrderDetails: the open allotments of the driver's vehicle.
 */
public class CurrentOrderResponse {

    /**
     * Reads 0 when the key is missing.
     */
    @SerializedName("status")
    @Expose
    private int status;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Stays null, not an empty list, when the answer lacks the "dataList" key.
     */
    @SerializedName("dataList")
    @Expose
    private List<OrderData> dataList;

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

    public List<OrderData> getDataList() {
        return dataList;
    }

    public void setDataList(List<OrderData> dataList) {
        this.dataList = dataList;
    }

}
