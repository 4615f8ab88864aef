/*
 * Gson model of the sign-in answer. Owner_Login tests messageType, and on SUCCESS copies userId,
 * ownerName and roleId into Globaldeclaration_Owner.
 */
package com.rentatix.sandtaxi.Owner.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Answer of vehicleLogin: the signed-in owner's id, name and role.
 */
public class LoginResponse {

    /**
     * Owner_Login compares this with "SUCCESS" ignoring case. Any other value leads to message
     * being shown as a toast.
     */
    @SerializedName("messageType")
    @Expose
    private String messageType;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * userId is also written to MyPrefs as "userid", and is cleared from there at logout.
     */
    @SerializedName("userId")
    @Expose
    private String userId;
    @SerializedName("ownerName")
    @Expose
    private String ownerName;
    /**
     * roleId arrives as a String and is stored as a String in roleid_owner, which FeedbackFragment
     * later sends back as the caller's role.
     */
    @SerializedName("roleId")
    @Expose
    private String roleId;

    public String getMessageType() {
        return messageType;
    }

    public void setMessageType(String messageType) {
        this.messageType = messageType;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public String getRoleId() {
        return roleId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

}
