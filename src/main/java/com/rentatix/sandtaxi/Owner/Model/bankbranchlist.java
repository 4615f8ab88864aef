/*
 * Maps one branch row with its id, name and IFSC code, all kept as strings.
 */
package com.rentatix.sandtaxi.Owner.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One branch of a bank, with its IFSC; id "0" is the "Select" row.
 */
public class bankbranchlist {

    /**
     * The id is a String, so the Select row is found with equals("0") rather than a numeric test,
     * and an absent key yields null.
     */
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("ifscCode")
    @Expose
    private String ifscCode;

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

    public String getIfscCode() {
        return ifscCode;
    }

    public void setIfscCode(String ifscCode) {
        this.ifscCode = ifscCode;
    }

}
