/*
 * Describes one uploaded vehicle document, made up of its name, its content as base64 text, an
 * expiry date and an id, and Gson maps it to JSON through the keys named on each field.
 */
package com.rentatix.sandtaxi.Owner.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VehicleRegDoucumentsDTO {

    @SerializedName("vehicleDocName")
    @Expose
    private String vehicleDocName;
    /**
     * The whole file content sits in this one String, so its memory use grows with document size.
     */
    @SerializedName("vehicleDocBase64")
    @Expose
    private String vehicleDocBase64;
    /**
     * Plain text with no format check here, so whatever string is set is sent unchanged.
     */
    @SerializedName("expiryDate")
    @Expose
    private String expiryDate;
    /**
     * Unlike the camel-case keys on the other fields, this one uses the key document_id.
     */
    @SerializedName("document_id")
    @Expose
    private String documentId;

    public String getDocumentId() {
        return documentId;
    }

    public void setDocumentId(String documentId) {
        this.documentId = documentId;
    }


    public String getVehicleDocName() {
        return vehicleDocName;
    }

    public void setVehicleDocName(String vehicleDocName) {
        this.vehicleDocName = vehicleDocName;
    }

    public String getExpiryDate() {
        return expiryDate;
    }

    public void setExpiryDate(String expiryDate) {
        this.expiryDate = expiryDate;
    }


    public String getVehicleDocBase64() {
        return vehicleDocBase64;
    }

    public void setVehicleDocBase64(String vehicleDocBase64) {
        this.vehicleDocBase64 = vehicleDocBase64;
    }

}
