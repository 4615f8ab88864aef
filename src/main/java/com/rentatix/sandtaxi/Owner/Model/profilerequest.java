/*
 * Carries the logged-in user's id as text under the key loginUserId to request that user's
 * profile.
 */
package com.rentatix.sandtaxi.Owner.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class profilerequest {

    @SerializedName("loginUserId")
    @Expose
    private String loginUserId;

    public String getLoginUserId() {
        return loginUserId;
    }

    public void setLoginUserId(String loginUserId) {
        this.loginUserId = loginUserId;
    }

}
