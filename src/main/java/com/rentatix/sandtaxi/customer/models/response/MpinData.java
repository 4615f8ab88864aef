/*
 * Models the data part of the registerCustomer reply, holding a user id and a passwordHash value,
 * both as Strings.
 */
package com.rentatix.sandtaxi.customer.models.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The data part of the registerCustomer answer.
 */
public class MpinData {

    /**
     * Kept as the exact String the server sends; nothing here hashes or checks it.
     */
    @SerializedName("passwordHash")
    @Expose
    private String passwordHash;
    @SerializedName("userId")
    @Expose
    private String userId;

    public String getPasswordHash() {
        return passwordHash;
    }

    public void setPasswordHash(String passwordHash) {
        this.passwordHash = passwordHash;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

}
