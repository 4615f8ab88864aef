package com.rentatix.sandtaxi.Owner.Activity;

import com.rentatix.sandtaxi.Owner.Globaldeclaration_Owner;
import com.rentatix.sandtaxi.customer.activity.Paymentgateway;

/**
 * The payment gateway's page for a vehicle's registration fee (Globaldeclaration_Owner's payment
 * fields); Back returns to the owner's home.
 */
public class Paymentgateway_owner extends Paymentgateway {

    @Override
    protected String payUrl() {
        // These return whatever Globaldeclaration_Owner holds when they are called, so the payment
        // fields must be set before this screen reads them.
        return Globaldeclaration_Owner.payurl;
    }

    @Override
    protected String payData() {
        return Globaldeclaration_Owner.payencryptdata;
    }

    @Override
    protected Class<?> home() {
        return LandingActivity_Owner.class;
    }
}
