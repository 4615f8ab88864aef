package com.rentatix.sandtaxi.owner;

import android.content.Context;
import android.widget.Spinner;

import com.rentatix.sandtaxi.Owner.Globaldeclaration_Owner;
import com.rentatix.sandtaxi.Owner.Model.LoginRequest;
import com.rentatix.sandtaxi.Owner.Model.SubmitRequest;
import com.rentatix.sandtaxi.Ui;
import com.rentatix.sandtaxi.customer.retrofit.ApiClient;
import com.rentatix.sandtaxi.customer.retrofit.ApiInterface;

import org.robolectric.RuntimeEnvironment;

/** Owners made through the app's own API, for the tests that start signed in. */
final class Owners {

    private Owners() {
    }

    /** Registers an owner and signs in as the owner would: answers the owner's id. */
    static String signedIn(String mobile, String mpin) throws Exception {
        SubmitRequest request = new SubmitRequest();
        request.setOwnerName("Suresh Babu");
        request.setMobileNumber(mobile);
        request.setDistrict("1");
        request.setMandal("11");
        request.setVillage("111");
        request.setAddress("Main Road");
        request.setBankId("1");
        request.setBankBranchId("11");
        request.setBankAccountNo("30012345678");
        request.setIfscCode("SBIN0000801");
        request.setPincode("520012");
        request.setMpin(mpin);
        ApiClient.getClient().create(ApiInterface.class).getSubmitDetails(request).execute();
        LoginRequest login = new LoginRequest();
        login.setMobileNumber(mobile);
        login.setMpin(mpin);
        String id = com.rentatix.sandtaxi.Owner.Retrofit.ApiClient.getClient()
                .create(com.rentatix.sandtaxi.Owner.Retrofit.ApiInterface.class).getLoginData(login).execute().body().getUserId();
        RuntimeEnvironment.getApplication().getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).edit().putString("userid", id).commit();
        Globaldeclaration_Owner.userid = id;
        Globaldeclaration_Owner.mobile_pro = mobile;
        return id;
    }

    /** Waits until the spinner has the row, then chooses it. */
    static void choose(Spinner spinner, int position) throws Exception {
        Ui.settle();
        Ui.waitFor("row " + position + " of a spinner", () -> spinner.getAdapter() != null && spinner.getAdapter().getCount() > position);
        spinner.setSelection(position);
        Ui.idle();
    }
}
