/*
 * Maps a reply made of messageType, message and a list of viewordervehicledata rows.
 */
package com.rentatix.sandtaxi.Owner.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Answer of getRegisteredVehiclesByOwner and holdKeepVehicleStatus.
 */
public class viewordervehiclemainresponse {

    @SerializedName("messageType")
    @Expose
    private String messageType;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Null when the key is missing or JSON null, which is not the same as an empty list. Iterating
     * a null list throws NullPointerException, so test it first. When the key is present, Gson
     * fills it with an ArrayList.
     */
    @SerializedName("dataList")
    @Expose
    private List<viewordervehicledata> dataList;

    public String getMessageType() {
        return messageType;
    }

    public void setMessageType(String messageType) {
        this.messageType = messageType;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<viewordervehicledata> getDataList() {
        return dataList;
    }

    public void setDataList(List<viewordervehicledata> dataList) {
        this.dataList = dataList;
    }

}
