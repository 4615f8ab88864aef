/*
 * Sets up server state for the owner tests through the app's own Retrofit clients and the Server
 * admin calls, and drives spinners for the UI steps. signedIn comes first in a test: it registers
 * an owner, logs in, and writes the returned id both to shared preferences and to
 * Globaldeclaration_Owner. That id is then passed to vehicle as the ownerId. vehicle registers a
 * vehicle whose documents all carry PHOTO, bringTo moves it through the admin steps, and stored
 * reads it back from the admin vehicle list.
 */
package com.rentatix.sandtaxi.owner;

import android.content.Context;
import android.widget.Spinner;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.rentatix.sandtaxi.Owner.Globaldeclaration_Owner;
import com.rentatix.sandtaxi.Owner.Model.RegisterVehicleRequest;
import com.rentatix.sandtaxi.Owner.Model.VehicleRegDoucumentsDTO;
import com.rentatix.sandtaxi.Server;
import com.rentatix.sandtaxi.Owner.Model.LoginRequest;
import com.rentatix.sandtaxi.Owner.Model.SubmitRequest;
import com.rentatix.sandtaxi.Ui;
import com.rentatix.sandtaxi.customer.retrofit.ApiClient;
import com.rentatix.sandtaxi.customer.retrofit.ApiInterface;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** Owners made through the app's own API, for the tests that start signed in. */
public final class Owners {

    private Owners() {
    }

    /** Registers an owner and signs in as the owner would: answers the owner's id. */
    public static String signedIn(String mobile, String mpin) throws Exception {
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
        request.setbankPassbookBase64(PHOTO);
        // The answer to the registration is not read; the login below is what needs it to have
        // succeeded, since it reads the user id from the login body.
        ApiClient.getClient().create(ApiInterface.class).getSubmitDetails(request).execute();
        LoginRequest login = new LoginRequest();
        login.setMobileNumber(mobile);
        login.setMpin(mpin);
        String id = com.rentatix.sandtaxi.Owner.Retrofit.ApiClient.getClient()
                .create(com.rentatix.sandtaxi.Owner.Retrofit.ApiInterface.class).getLoginData(login).execute().body().getUserId();
        // The id is kept both in the "MyPrefs" preferences under "userid" and in the static
        // fields, so screens started afterwards find a signed-in owner by either route; commit
        // writes synchronously before the test goes on.
        RuntimeEnvironment.getApplication().getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).edit().putString("userid", id).commit();
        Globaldeclaration_Owner.userid = id;
        Globaldeclaration_Owner.mobile_pro = mobile;
        return id;
    }

    /** A small photo, as the camera's thumbnail comes back: PNG in Base64. */
    public static final String PHOTO = android.util.Base64.encodeToString(photo(), android.util.Base64.DEFAULT);

    /**
     * Builds a 4 by 4 blank bitmap as PNG; the quality 100 is ignored for lossless PNG.
     * VehiclesTest checks that width of 4 on photos read back from the server.
     */
    private static byte[] photo() {
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, png);
        return png.toByteArray();
    }

    /** Registers a vehicle with its three documents through the app's API: answers its id. */
    public static String vehicle(String ownerId, String number, String driverMobile) throws Exception {
        RegisterVehicleRequest request = new RegisterVehicleRequest();
        request.setVehicleOwnerId(ownerId);
        request.setVehicleNumber(number);
        // Chassis and trolley numbers come from the vehicle number, for example "AP16TA0001" gives
        // "CHAP16TA0001" and "TRAP16TA0001", so several vehicles in one test stay distinct.
        request.setChassisNumber("CH" + number);
        request.setMobileNumber(driverMobile);
        request.setTrollyNo("TR" + number);
        request.setVehicleMarker("Mahindra");
        request.setVehicleModel("2019");
        request.setDistrict("1");
        request.setMandal("11");
        request.setVillage("111");
        request.setSandReach("501");
        List<VehicleRegDoucumentsDTO> documents = new ArrayList<>();
        // Three documents, ids 1 to 3, each with the same photo and expiry; the tests expect
        // exactly three document rows.
        for (String id : new String[]{"1", "2", "3"}) {
            VehicleRegDoucumentsDTO document = new VehicleRegDoucumentsDTO();
            document.setDocumentId(id);
            document.setVehicleDocName("Document " + id);
            document.setExpiryDate("31/12/2030");
            document.setVehicleDocBase64(PHOTO);
            documents.add(document);
        }
        request.setVehicleRegDoucumentsDTO(documents);
        return com.rentatix.sandtaxi.Owner.Retrofit.ApiClient.getClient().create(ApiInterface.class)
                .registerVehicle(request).execute().body().getData().getVehicleRegistrationId();
    }

    /** The officer's and the bank's calls (admin) that bring a vehicle to the given status. */
    public static void bringTo(String vehicleRegId, int status) throws Exception {
        // Worked cases: status -2 runs only rejectVehicle; -1 runs verifyVehicle; 2 runs
        // verifyVehicle and confirmVehiclePayment; any other value, such as 7 in the tests, runs
        // all three steps.
        String[] steps = status == -2 ? new String[]{"rejectVehicle"} : new String[]{"verifyVehicle", "confirmVehiclePayment", "approveVehicle"};
        int count = status == -1 ? 1 : status == 2 ? 2 : steps.length;
        for (int i = 0; i < count; i++) {
            JsonObject body = new JsonObject();
            body.addProperty("vehicleRegId", vehicleRegId);
            Server.admin(steps[i], body);
        }
    }

    /**
     * Linear search of the admin vehicle list by vehicleRegId string; answers null when no vehicle
     * matches.
     */
    public static JsonObject stored(String vehicleRegId) throws Exception {
        for (JsonElement vehicle : Server.admin("vehicles", new JsonObject()).getAsJsonArray("dataList")) {
            if (vehicle.getAsJsonObject().get("vehicleRegId").getAsString().equals(vehicleRegId)) {
                return vehicle.getAsJsonObject();
            }
        }
        return null;
    }

    /** Waits until the spinner has the row, then chooses it. */
    public static void choose(Spinner spinner, int position) throws Exception {
        Ui.settle();
        // The count must exceed position because positions start at 0: choosing row 1 needs at
        // least two rows.
        Ui.waitFor("row " + position + " of a spinner", () -> spinner.getAdapter() != null && spinner.getAdapter().getCount() > position);
        spinner.setSelection(position);
        Ui.idle();
    }
}
