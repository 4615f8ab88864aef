/*
 * A Gson model of a district list answer: a status and the DistrictBean list. Grievance_save uses
 * dataList only when status equals 200.
 */
package com.rentatix.sandtaxi.customer.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Answer of getDistricts and getDistrictsForVehicleReg.
 */
public class DistrictMainList {

    /**
     * Because status is an int, a missing "status" key reads as 0, never 200.
     */
    @SerializedName("status")
    @Expose
    private int status;
    /**
     * This stays null when the JSON has no "dataList" key.
     */
    @SerializedName("dataList")
    @Expose
    private ArrayList<DistrictBean> dataList;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public ArrayList<DistrictBean> getDataList() {
        return dataList;
    }

    public void setDataList(ArrayList<DistrictBean> dataList) {
        this.dataList = dataList;
    }

}
