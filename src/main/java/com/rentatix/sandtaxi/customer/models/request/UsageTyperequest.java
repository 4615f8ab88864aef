/*
 * Gson sends this as the usage-type lookup body, carrying only the role id.
 */
package com.rentatix.sandtaxi.customer.models.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of getUsageTypesBasedOnRole.
 */
public class UsageTyperequest {

    /**
     * A String, so the roleId from LoginMainData can be passed unchanged.
     */
    @SerializedName("roleId")
    @Expose
    private String roleId;

    public String getRoleId() {
        return roleId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

}
