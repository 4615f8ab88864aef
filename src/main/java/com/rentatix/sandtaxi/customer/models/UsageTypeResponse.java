/*
 * Models one usage-type row from the list reply, with a String id and a display name.
 */
package com.rentatix.sandtaxi.customer.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One usage type; id "0" is the "Select" row.
 */
public class UsageTypeResponse {

    /**
     * Compared as text, so the "0" row is found with equals, not a numeric test.
     */
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("name")
    @Expose
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

}
