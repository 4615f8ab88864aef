/*
 * Gson model of the registration-amount answer: a numeric status, a message and the amount details
 * held in an AmountBeandata.
 */
package com.rentatix.sandtaxi.Owner.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Answer of getVehicleRegistrationAmount.
 */
public class AmountMainBean {

    /**
     * status is an Integer rather than an int, so a reply without it leaves null instead of 0, and
     * unboxing that null throws.
     */
    @SerializedName("status")
    @Expose
    private Integer status;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Null when the reply has no "amountBean" key.
     */
    @SerializedName("amountBean")
    @Expose
    private AmountBeandata amountBean;

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public AmountBeandata getAmountBean() {
        return amountBean;
    }

    public void setAmountBean(AmountBeandata amountBean) {
        this.amountBean = amountBean;
    }

}
