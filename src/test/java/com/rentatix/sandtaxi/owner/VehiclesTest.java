/*
 * Drives the owner's vehicle screens under Robolectric against a server reset before every test,
 * with one owner already signed in. Each test creates its vehicles and statuses through the Owners
 * helpers or the real screens, then checks what the screens show against what Server.admin reports
 * as stored. Waits on adapter counts and child views stand between each change and its assertion,
 * because lists and spinners fill in only after the screen's calls are answered.
 */
package com.rentatix.sandtaxi.owner;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.rentatix.sandtaxi.Owner.Activity.LandingActivity_Owner;
import com.rentatix.sandtaxi.Owner.Activity.Paymentgateway_owner;
import com.rentatix.sandtaxi.Owner.Activity.ViewRegistredvehicles;
import com.rentatix.sandtaxi.Owner.Activity.ViewTractordata;
import com.rentatix.sandtaxi.Owner.Activity.editdata;
import com.rentatix.sandtaxi.Owner.Globaldeclaration_Owner;
import com.rentatix.sandtaxi.Owner.Model.VehicleHoldActive;
import com.rentatix.sandtaxi.Owner.Model.VehicleRegDocsInfoList;
import com.rentatix.sandtaxi.Owner.Model.viewordervehiclemainresponse;
import com.rentatix.sandtaxi.Owner.adapter.DocCustomImageAdapter;
import com.rentatix.sandtaxi.Owner.adapter.ViewtractorAdapter;
import com.rentatix.sandtaxi.PostRecordingWebView;
import com.rentatix.sandtaxi.R;
import com.rentatix.sandtaxi.Server;
import com.rentatix.sandtaxi.Ui;
import com.rentatix.sandtaxi.customer.retrofit.ApiClient;
import com.rentatix.sandtaxi.customer.retrofit.ApiInterface;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.Calendar;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** Issue G: the owner's vehicles. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PostRecordingWebView.class)
public class VehiclesTest {

    /**
     * Id of the owner signed in before each test; vehicles created in the tests are registered
     * under it.
     */
    private String owner;

    /**
     * Resetting the server before signing in gives each test one fresh owner and, as refusals and
     * the registration test rely on, no vehicles.
     */
    @Before
    public void signedIn() throws Exception {
        Server.fresh();
        owner = Owners.signedIn("9988776655", "1357");
    }

    @Test
    public void registrationIsStoredWithItsDocumentsAndDriver() throws Exception {
        LandingActivity_Owner landing = Robolectric.buildActivity(LandingActivity_Owner.class).setup().get();
        Ui.settle();
        String[][] fields = {{"et_mobileno", "9876500001"}, {"et_tratcorno", "AP16TA1234"}, {"et_tratcorregyear", "2020"},
                {"et_chassisno", "MA1XY2345"}, {"et_tratcormarker", "Eicher"}, {"et_trollyno", "TR77"}};
        // Fields are found by resource name through getIdentifier, so each pair is a view id name
        // and the text typed into it.
        for (String[] field : fields) {
            ((EditText) landing.findViewById(landing.getResources().getIdentifier(field[0], "id", landing.getPackageName()))).setText(field[1]);
        }
        int[] spinners = {R.id.spinner_district, R.id.spinner_mandal, R.id.spinner_village, R.id.spinner_sandreach};
        // Owners.choose waits for each spinner's rows before choosing, so a spinner that only gets
        // rows after the one before it is chosen is still filled, in this order.
        for (int spinner : spinners) {
            Owners.choose((Spinner) landing.findViewById(spinner), 1);
        }
        Ui.waitFor("the fee", () -> "2500".equals(((TextView) landing.findViewById(R.id.amount)).getText().toString()));
        RecyclerView documents = (RecyclerView) landing.findViewById(R.id.rv_docs);
        Ui.waitFor("the documents", () -> documents.getAdapter() != null && documents.getAdapter().getItemCount() == 3);
        Ui.settle();

        // The first tap comes before any photo is captured and must be refused with the
        // capture-image toast; the resource is trimmed because only its trimmed text is required
        // to appear.
        landing.findViewById(R.id.btn_register).performClick();
        Ui.idle();
        assertTrue(ShadowToast.getTextOfLatestToast().contains(landing.getString(R.string.Pleasecaptureimageof).trim()));

        // Granting the camera permission lets the tap on img1 start the camera activity, whose
        // intent the loop takes next.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        for (int row = 0; row < 3; row++) {
            // Rows are looked up again on every pass, after the previous result has been handled,
            // rather than kept from before the loop.
            Ui.waitFor("document row", () -> documents.getChildCount() == 3);
            documents.getChildAt(row).findViewById(R.id.img1).performClick();
            Intent camera = shadowOf(landing).getNextStartedActivity();
            // The result carries an 8 by 8 bitmap under "data", the shape of a camera thumbnail.
            shadowOf(landing).receiveResult(camera, Activity.RESULT_OK,
                    new Intent().putExtra("data", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)));
            Ui.idle();
            documents.getChildAt(row).findViewById(R.id.expire_date).performClick();
            DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
            // The expiry is set one year from today, so it is always in the future whatever day
            // the test runs.
            Calendar later = Calendar.getInstance();
            later.add(Calendar.YEAR, 1);
            picker.updateDate(later.get(Calendar.YEAR), later.get(Calendar.MONTH), later.get(Calendar.DAY_OF_MONTH));
            picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            Ui.idle();
        }
        landing.findViewById(R.id.btn_register).performClick();
        assertEquals("Vehicle AP16TA1234 registered; it will be verified", Ui.alert());

        // Taking element 0 works because the server was reset and this is the only vehicle.
        JsonObject vehicle = Server.admin("vehicles", new JsonObject()).getAsJsonArray("dataList").get(0).getAsJsonObject();
        assertEquals("AP16TA1234", vehicle.get("vehicleNumber").getAsString());
        // Status 1 is a new vehicle waiting for verification; the edit test expects the same value
        // after an update.
        assertEquals(1, vehicle.get("statusId").getAsInt());
        assertEquals(owner, vehicle.get("ownerId").getAsString());
        assertEquals(3, vehicle.getAsJsonArray("documents").size());
        // the vehicle's driver is now a registered driver
        assertEquals("SUCCESS", ApiClient.getClient().create(ApiInterface.class).forgotmpin(forgot("D", "9876500001")).execute().body().getMessageType());
    }

    /**
     * Builds a forgot-MPIN request with user type and mobile; a SUCCESS answer for type "D" shows
     * the server knows that mobile as a driver.
     */
    private static com.rentatix.sandtaxi.customer.models.response.forgotmpinrequest forgot(String type, String mobile) {
        com.rentatix.sandtaxi.customer.models.response.forgotmpinrequest request = new com.rentatix.sandtaxi.customer.models.response.forgotmpinrequest();
        request.setUserType(type);
        request.setUserId(mobile);
        return request;
    }

    @Test
    public void statusTabsShowTheOfficersDecisions() throws Exception {
        // Three vehicles end in three states: one verified (-1), one rejected (-2) and one left at
        // 1, so each status tab should show exactly one row.
        String verified = Owners.vehicle(owner, "AP16TA0001", "9876500001");
        String rejected = Owners.vehicle(owner, "AP16TA0002", "9876500002");
        Owners.vehicle(owner, "AP16TA0003", "9876500003");
        Owners.bringTo(verified, -1);
        Owners.bringTo(rejected, -2);
        ViewRegistredvehicles list = Robolectric.buildActivity(ViewRegistredvehicles.class).setup().get();
        RecyclerView rows = (RecyclerView) list.findViewById(R.id.rv_Vieworders);
        Ui.waitFor("the vehicles", () -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 3);
        list.findViewById(R.id.verified_tv).performClick();
        Ui.idle();
        assertEquals(1, rows.getAdapter().getItemCount());
        list.findViewById(R.id.rejected_tv).performClick();
        Ui.idle();
        assertEquals(1, rows.getAdapter().getItemCount());
        list.findViewById(R.id.tobeverified_tv).performClick();
        Ui.idle();
        assertEquals(1, rows.getAdapter().getItemCount());
        // The adapter count can be right before the RecyclerView has laid out a card, hence the
        // wait on child views.
        Ui.waitFor("a card", () -> rows.getChildCount() == 1);
        assertEquals("AP16TA0003", ((TextView) rows.getChildAt(0).findViewById(R.id.vehicleNumber)).getText().toString());

        // No vehicle was brought to approval, so this tab shows the empty view.
        list.findViewById(R.id.approved_tv).performClick(); // none approved
        assertEquals(View.VISIBLE, list.findViewById(R.id.no_datafound).getVisibility());
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(list.findViewById(R.id.pullToRefresh), "mListener")).onRefresh();
        Ui.settle();
        assertEquals(View.VISIBLE, rows.getVisibility());
        assertEquals(3, rows.getAdapter().getItemCount());
    }

    @Test
    public void holdThenActivate() throws Exception {
        String id = Owners.vehicle(owner, "AP16TA0001", "9876500001");
        // Status 7 runs all three admin steps, leaving the vehicle approved; its badge then reads
        // HOLD. Holding stores 5, after which a newly opened list shows ACTIVE, and activating
        // stores 7 again; the two calls must run in this order.
        Owners.bringTo(id, 7);
        assertEquals(5, badge(id, "HOLD"));
        assertEquals(7, badge(id, "ACTIVE"));
    }

    /** Taps the vehicle's badge, which must read the given text, confirms, and answers the stored status. */
    private int badge(String id, String text) throws Exception {
        ViewRegistredvehicles list = Robolectric.buildActivity(ViewRegistredvehicles.class).setup().get();
        RecyclerView rows = (RecyclerView) list.findViewById(R.id.rv_Vieworders);
        Ui.waitFor("the card", () -> rows.getChildCount() == 1);
        TextView badge = (TextView) rows.getChildAt(0).findViewById(R.id.statusValue);
        assertEquals(text, badge.getText().toString());
        badge.performClick();
        Ui.press(DialogInterface.BUTTON_POSITIVE);
        assertTrue(Ui.alert().startsWith("Vehicle AP16TA0001 is "));
        return Owners.stored(id).get("statusId").getAsInt();
    }

    @Test
    public void detailsAndPaymentPage() throws Exception {
        String id = Owners.vehicle(owner, "AP16TA0001", "9876500001");
        // A verified vehicle is opened with btnyes set, and its register button leads to the
        // payment page.
        Owners.bringTo(id, -1);
        Intent intent = new Intent().putExtra("vehicleRegId", id).putExtra("btnyes", true);
        ViewTractordata details = Robolectric.buildActivity(ViewTractordata.class, intent).setup().get();
        Ui.waitFor("the vehicle", () -> "AP16TA0001".equals(((EditText) details.findViewById(R.id.et_tratcorno)).getText().toString()));
        RecyclerView documents = (RecyclerView) details.findViewById(R.id.rv_docs);
        Ui.waitFor("its documents", () -> documents.getAdapter() != null && documents.getAdapter().getItemCount() == 3);
        String photoUrl = ((ViewtractorAdapter) documents.getAdapter()).getUpdatedList().get(0).getDocumentFullPath();
        // The document's full path is fetched over HTTP and must return exactly the bytes uploaded
        // by Owners.vehicle.
        try (Response photo = new OkHttpClient().newCall(new Request.Builder().url(photoUrl).build()).execute()) {
            assertArrayEquals(Base64.decode(Owners.PHOTO, Base64.DEFAULT), photo.body().bytes());
        }

        details.findViewById(R.id.btn_register).performClick();
        Intent payment = Ui.nextStarted(details);
        assertEquals(Paymentgateway_owner.class.getName(), payment.getComponent().getClassName());
        Robolectric.buildActivity(Paymentgateway_owner.class, payment).setup();
        // PostRecordingWebView, installed by the class's Config, records what the payment page
        // posted, so the URL and form data can be compared with the app's payment settings.
        assertEquals(Globaldeclaration_Owner.payurl, PostRecordingWebView.postedUrl);
        assertTrue(new String(PostRecordingWebView.postedData).contains(Globaldeclaration_Owner.payencryptdata));
        // Opening the payment page alone leaves the vehicle at -1.
        assertEquals(-1, Owners.stored(id).get("statusId").getAsInt());
    }

    @Test
    public void editIsStoredAndGoesBackToBeVerified() throws Exception {
        String id = Owners.vehicle(owner, "AP16TA0001", "9876500001");
        // The vehicle is rejected first, then edited, and the update must bring it back to status
        // 1.
        Owners.bringTo(id, -2);
        editdata edit = Robolectric.buildActivity(editdata.class, new Intent().putExtra("vehicleRegId", id)).setup().get();
        EditText number = (EditText) edit.findViewById(R.id.et_tratcorno);
        Ui.waitFor("the vehicle", () -> "AP16TA0001".equals(number.getText().toString()));
        Ui.settle();
        // No error on the number field: the vehicle's own number is not reported as already
        // registered, unlike the duplicate in refusals.
        assertNull(number.getError());
        RecyclerView documents = (RecyclerView) edit.findViewById(R.id.rv_docs);
        // Width 4 means each row shows the PNG from Owners.PHOTO loaded from the server, not an
        // empty image.
        Ui.waitFor("the stored photos", () -> documents.getChildCount() == 3 && photoWidth(documents, 0) == 4
                && photoWidth(documents, 1) == 4 && photoWidth(documents, 2) == 4);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        documents.getChildAt(0).findViewById(R.id.img1).performClick();
        // A camera result without a "data" extra must give the bitmapisnull toast and leave the
        // first row's stored photo in place, which the loop below checks for every row.
        shadowOf(edit).receiveResult(shadowOf(edit).getNextStartedActivity(), Activity.RESULT_OK, new Intent()); // no thumbnail
        assertEquals(edit.getString(R.string.bitmapisnull), ShadowToast.getTextOfLatestToast());
        for (VehicleRegDocsInfoList document : ((DocCustomImageAdapter) documents.getAdapter()).getUpdatedList()) {
            byte[] sent = Base64.decode(document.getImageStr(), Base64.DEFAULT); // the stored photo goes back with the edit
            assertEquals(4, BitmapFactory.decodeByteArray(sent, 0, sent.length).getWidth());
        }
        ((EditText) edit.findViewById(R.id.et_trollyno)).setText("TR99");
        Ui.settle();
        edit.findViewById(R.id.btn_register).performClick();
        assertEquals("Vehicle AP16TA0001 updated; it will be verified again", Ui.alert());
        JsonObject stored = Owners.stored(id);
        assertEquals("TR99", stored.get("trollyNo").getAsString());
        assertEquals(1, stored.get("statusId").getAsInt());
    }

    /**
     * Answers 0 when the image is not a BitmapDrawable, including when it is null, so a wait on
     * this keeps polling until the photo has loaded.
     */
    private static int photoWidth(RecyclerView documents, int row) {
        Drawable shown = ((ImageView) documents.getChildAt(row).findViewById(R.id.img1)).getDrawable();
        return shown instanceof BitmapDrawable ? ((BitmapDrawable) shown).getBitmap().getWidth() : 0;
    }

    @Test
    public void refusals() throws Exception {
        // With no vehicles the list shows the no-data alert; confirming it starts the landing
        // screen and finishes the list.
        ViewRegistredvehicles none = Robolectric.buildActivity(ViewRegistredvehicles.class).setup().get();
        assertEquals(none.getString(R.string.NoDataAvailable), Ui.alert());
        Ui.press(DialogInterface.BUTTON_POSITIVE);
        assertEquals(LandingActivity_Owner.class.getName(), Ui.nextStarted(none).getComponent().getClassName());
        assertTrue(none.isFinishing());

        Owners.vehicle(owner, "AP16TA0001", "9876500001");
        LandingActivity_Owner landing = Robolectric.buildActivity(LandingActivity_Owner.class).setup().get();
        EditText number = (EditText) landing.findViewById(R.id.et_tratcorno);
        number.setText("AP16TA0001");
        // Typing a number that is already stored sets an error on the field once the check is
        // answered, without any tap on register.
        Ui.waitFor("the taken number", () -> number.getError() != null);
        assertEquals("The vehicle number AP16TA0001 is already registered", number.getError().toString());

        String approvedNot = Owners.vehicle(owner, "AP16TA0002", "9876500002");
        // A hold request, status "5", for a vehicle still at 1 is refused with FAILURE and the
        // stored status stays 1; holdThenActivate shows a hold succeeding only after approval.
        VehicleHoldActive hold = new VehicleHoldActive();
        hold.setStatus("5");
        hold.setVehicleRegId(approvedNot);
        hold.setLoginUserId(owner);
        viewordervehiclemainresponse answer = ApiClient.getClient().create(ApiInterface.class).getholdKeepVehicleStatus(hold).execute().body();
        assertEquals("FAILURE", answer.getMessageType());
        assertEquals(1, Owners.stored(approvedNot).get("statusId").getAsInt());
    }
}
