/*
 * Sends only the mandalId value under the key "mandalId"; left unset, Gson's defaults yield an
 * empty JSON object.
 */
package com.rentatix.sandtaxi.customer.models.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class villagerequest {
    @SerializedName("mandalId")
    @Expose
    private String mandalId;

    public String getMandalId() {
        return mandalId;
    }

    public void setMandalId(String mandalId) {
        this.mandalId = mandalId;
    }
}
