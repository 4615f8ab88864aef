/*
 * Pairs a sand reach's numeric id with its display name, each mapped by Gson to the JSON key of
 * the same name.
 */
package com.rentatix.sandtaxi.Owner.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SandReachIdDataList {

    /**
     * Boxed Integer, so a missing or null id stays null rather than zero, and unboxing it
     * unchecked throws NullPointerException.
     */
    @SerializedName("sandReachId")
    @Expose
    private Integer sandReachId;
    @SerializedName("sandReachName")
    @Expose
    private String sandReachName;

    public Integer getSandReachId() {
        return sandReachId;
    }

    public void setSandReachId(Integer sandReachId) {
        this.sandReachId = sandReachId;
    }

    public String getSandReachName() {
        return sandReachName;
    }

    public void setSandReachName(String sandReachName) {
        this.sandReachName = sandReachName;
    }

}
