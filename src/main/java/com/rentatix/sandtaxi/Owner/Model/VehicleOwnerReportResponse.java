/*
 * Gives Gson the shape of the owner's delivery report. The outer class declares no fields of its
 * own. Each report row is the nested static DataList, which can be created without an outer
 * instance. Every row field, amounts and dates included, is a String copied as-is from the JSON
 * key named in its SerializedName, and any key missing from the JSON leaves its field null.
 */
package com.rentatix.sandtaxi.Owner.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Answer of getVehicleOwnerReport.
 */
public class VehicleOwnerReportResponse {

    /**
     * One row of the owner's delivery report.
     */
    public static class DataList {


        /**
         * The SerializedName strings must match the server's JSON keys exactly. The Java field
         * names can be renamed freely, but changing a key string silently leaves that field null.
         * Expose only has an effect when the Gson instance is built to exclude unexposed fields.
         */
        @SerializedName("vehicleNo")
        @Expose
        private String vehicleNo;
        @SerializedName("accountNo")
        @Expose
        private String accountNo;
        @SerializedName("orderId")
        @Expose
        private String orderId;
        @SerializedName("customerName")
        @Expose
        private String customerName;
        @SerializedName("villageName")
        @Expose
        private String villageName;
        @SerializedName("mandalName")
        @Expose
        private String mandalName;
        @SerializedName("districtName")
        @Expose
        private String districtName;
        @SerializedName("mobileNo")
        @Expose
        private String mobileNo;
        /**
         * The charge fields stay text, so any sum or comparison needs a parse first. The caller
         * has to handle a null or non-numeric value, because nothing here checks the format.
         */
        @SerializedName("transportationCharges")
        @Expose
        private String transportationCharges;
        @SerializedName("perVehicleLoadingCharges")
        @Expose
        private String perVehicleLoadingCharges;
        /**
         * totalAmount is read from its own key; nothing in this class derives it from the three
         * charge fields.
         */
        @SerializedName("totalAmount")
        @Expose
        private String totalAmount;
        @SerializedName("perVehicleOtherCharges")
        @Expose
        private String perVehicleOtherCharges;
        /**
         * deliveredDate is kept as the raw string the server sends. Sorting or comparing rows by
         * date needs the caller to parse it, since string order matches date order only for some
         * formats.
         */
        @SerializedName("deliveredDate")
        @Expose
        private String deliveredDate;

        public String getVehicleNo() {
            return vehicleNo;
        }

        public void setVehicleNo(String vehicleNo) {
            this.vehicleNo = vehicleNo;
        }

        public String getAccountNo() {
            return accountNo;
        }

        public void setAccountNo(String accountNo) {
            this.accountNo = accountNo;
        }

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public String getCustomerName() {
            return customerName;
        }

        public void setCustomerName(String customerName) {
            this.customerName = customerName;
        }

        public String getVillageName() {
            return villageName;
        }

        public void setVillageName(String villageName) {
            this.villageName = villageName;
        }

        public String getMandalName() {
            return mandalName;
        }

        public void setMandalName(String mandalName) {
            this.mandalName = mandalName;
        }

        public String getDistrictName() {
            return districtName;
        }

        public void setDistrictName(String districtName) {
            this.districtName = districtName;
        }

        public String getMobileNo() {
            return mobileNo;
        }

        public void setMobileNo(String mobileNo) {
            this.mobileNo = mobileNo;
        }

        public String getTransportationCharges() {
            return transportationCharges;
        }

        public void setTransportationCharges(String transportationCharges) {
            this.transportationCharges = transportationCharges;
        }

        public String getPerVehicleLoadingCharges() {
            return perVehicleLoadingCharges;
        }

        public void setPerVehicleLoadingCharges(String perVehicleLoadingCharges) {
            this.perVehicleLoadingCharges = perVehicleLoadingCharges;
        }

        public String getTotalAmount() {
            return totalAmount;
        }

        public void setTotalAmount(String totalAmount) {
            this.totalAmount = totalAmount;
        }

        public String getPerVehicleOtherCharges() {
            return perVehicleOtherCharges;
        }

        public void setPerVehicleOtherCharges(String perVehicleOtherCharges) {
            this.perVehicleOtherCharges = perVehicleOtherCharges;
        }

        public String getDeliveredDate() {
            return deliveredDate;
        }

        public void setDeliveredDate(String deliveredDate) {
            this.deliveredDate = deliveredDate;
        }
    }
}
