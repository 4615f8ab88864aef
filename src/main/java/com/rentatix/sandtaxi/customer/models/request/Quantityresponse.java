/*
 * Models one quantity row from the quantity list reply, holding only its name.
 */
package com.rentatix.sandtaxi.customer.models.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One quantity.
 */
public class Quantityresponse {

    /**
     * The only field, so rows can be shown by name but carry no id.
     */
    @SerializedName("name")
    @Expose
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

}
