/*
 * Models one grievance category row, with a String id and a display name.
 */
package com.rentatix.sandtaxi.customer.models.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One grievance category; id "0" is the "Select" row.
 */
public class GrievanceCategory {

    @SerializedName("id")
    @Expose
    private String id;
    /**
     * This row's label uses the typeName key rather than the name key used by the other list rows.
     */
    @SerializedName("typeName")
    @Expose
    private String typeName;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

}
