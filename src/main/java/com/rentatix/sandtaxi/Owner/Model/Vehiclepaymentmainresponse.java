/*
 * Maps the vehicle payment reply: a messageType string and one nested Vehiclepaymentresponse
 * object.
 */
package com.rentatix.sandtaxi.Owner.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Answer of vehicleMakePaymentService.
 */
public class Vehiclepaymentmainresponse {

    @SerializedName("messageType")
    @Expose
    private String messageType;
    /**
     * The key is all lower case, vehiclepaymentresponse. A reply that spells it otherwise leaves
     * this field null, as does a reply without it.
     */
    @SerializedName("vehiclepaymentresponse")
    @Expose
    private Vehiclepaymentresponse vehiclepaymentresponse;

    public String getMessageType() {
        return messageType;
    }

    public void setMessageType(String messageType) {
        this.messageType = messageType;
    }

    public Vehiclepaymentresponse getVehiclepaymentresponse() {
        return vehiclepaymentresponse;
    }

    public void setVehiclepaymentresponse(Vehiclepaymentresponse vehiclepaymentresponse) {
        this.vehiclepaymentresponse = vehiclepaymentresponse;
    }

}
