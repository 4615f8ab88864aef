/*
 * Maps the existence check reply to one Integer status, which stays null if the reply lacks the
 * key; unboxing it then throws.
 */
package com.rentatix.sandtaxi.Owner.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Answer of checkForMobileNoExistance.
 */
public class mobileexistanceresponse {

    @SerializedName("status")
    @Expose
    private Integer status;

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

}
