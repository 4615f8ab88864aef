/*
 * Carries the single bankId, as a String; Gson omits it from the body while it is null.
 */
package com.rentatix.sandtaxi.Owner.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of getBankBranchesList.
 */
public class bankbranchrequest {

    @SerializedName("bankId")
    @Expose
    private String bankId;

    public String getBankId() {
        return bankId;
    }

    public void setBankId(String bankId) {
        this.bankId = bankId;
    }

}
