/*
 * Drives the driver screens under Robolectric against the Server test backend, seeded before each
 * test with a customer's paid booking and an owner's vehicle whose driver is DRIVER. Each test
 * clicks real views and builds the next activity from the intent the previous one started. Results
 * are read from toasts, alerts, view text and follow-up server queries. The booking id lives in a
 * field so allot and later status checks can find it. The static GlobalDeclarations fields carry
 * the mobile number, tracking id and booking details between screens, so tests set or read them
 * directly.
 */
package com.rentatix.sandtaxi.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.support.design.widget.BottomNavigationView;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.rentatix.sandtaxi.Owner.Activity.infotc;
import com.rentatix.sandtaxi.Owner.Model.newMpinrequest;
import com.rentatix.sandtaxi.Owner.Retrofit.ApiInterface;
import com.rentatix.sandtaxi.R;
import com.rentatix.sandtaxi.Server;
import com.rentatix.sandtaxi.Ui;
import com.rentatix.sandtaxi.customer.OrdersTest;
import com.rentatix.sandtaxi.customer.activity.LoginActivity;
import com.rentatix.sandtaxi.customer.models.CaptureLocationResponse;
import com.rentatix.sandtaxi.customer.models.TrackRequest;
import com.rentatix.sandtaxi.customer.models.request.mpinrequest;
import com.rentatix.sandtaxi.customer.retrofit.ApiClient;
import com.rentatix.sandtaxi.driver.activities.AcceptRejectActivity;
import com.rentatix.sandtaxi.driver.activities.ChangePassword_driver;
import com.rentatix.sandtaxi.driver.activities.ChangePinDriver;
import com.rentatix.sandtaxi.driver.activities.DriverLandingActivity;
import com.rentatix.sandtaxi.driver.activities.GenerateMpin;
import com.rentatix.sandtaxi.driver.activities.OTP_Driver;
import com.rentatix.sandtaxi.driver.activities.ValidateMpin;
import com.rentatix.sandtaxi.driver.constants.GlobalDeclarations;
import com.rentatix.sandtaxi.driver.job.BGService;
import com.rentatix.sandtaxi.owner.Owners;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Issue H: the driver. */
@RunWith(RobolectricTestRunner.class)
public class DriverTest {

    /**
     * Every sign-in types this number, and setup registers the vehicle with it as the driver.
     */
    static final String DRIVER = "9876500001";
    /**
     * Filled by setup from OrdersTest.book before each test; allot, the detail checks and the
     * status lookups all key on it.
     */
    private String booking;

    /** A customer's paid booking and an owner's approved vehicle whose driver has MPIN 2222. */
    @Before
    public void vehicleWithDriver() throws Exception {
        // Server.fresh is called before any seeding call below.
        Server.fresh();
        com.rentatix.sandtaxi.customer.retrofit.ApiInterface customer = ApiClient.getClient().create(com.rentatix.sandtaxi.customer.retrofit.ApiInterface.class);
        mpinrequest request = new mpinrequest();
        request.setUserId(OrdersTest.MOBILE);
        request.setUserType("C");
        request.setOriginalPin("1234");
        // The customer is given MPIN 1234 before booking; execute runs the call synchronously, and
        // its response is not inspected.
        customer.Generatempin(request).execute();
        booking = OrdersTest.book(customer, OrdersTest.MOBILE, "2");
        JsonObject paid = new JsonObject();
        paid.addProperty("bookingId", booking);
        // The admin markPaid call is keyed by the id book just returned, which makes the booking
        // the paid one the setup comment speaks of.
        Server.admin("markPaid", paid);
        // The vehicle AP16TA1234 is registered under the signed-in owner with DRIVER as its
        // driver, then handed to Owners.bringTo with 7; the landing test reads this registration
        // number back in its header.
        Owners.bringTo(Owners.vehicle(Owners.signedIn("9988776655", "1357"), "AP16TA1234", DRIVER), 7);
        newMpinrequest mpin = new newMpinrequest();
        mpin.setUserId(DRIVER);
        mpin.setUserType("D");
        mpin.setOriginalPin("2222");
        // The driver's MPIN is set with the Owner package's forgot-MPIN call, user type D, through
        // that package's own Retrofit client rather than the customer client used above.
        com.rentatix.sandtaxi.Owner.Retrofit.ApiClient.getClient().create(ApiInterface.class).getforgotmpin(mpin).execute();
    }

    /** The officer allots the booking to the vehicle: answers the tracking id. */
    private String allot() throws Exception {
        JsonObject body = new JsonObject();
        body.addProperty("bookingId", booking);
        // The first entry of the admin vehicles list is taken, so the vehicle registered in setup
        // is expected at index 0.
        body.addProperty("vehicleRegId", Server.admin("vehicles", new JsonObject()).getAsJsonArray("dataList").get(0).getAsJsonObject().get("vehicleRegId").getAsString());
        // The tests compare this orderTrackingId with GlobalDeclarations.orderTrackingId and pass
        // it to the customer tracking query.
        return Server.admin("allot", body).get("orderTrackingId").getAsString();
    }

    @Test
    public void signInLandsWithTheDriversVehicle() throws Exception {
        LoginActivity start = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Choosing driver on the shared login screen leads to GenerateMpin, and its button leads
        // on to the screen that signIn rebuilds as ValidateMpin.
        start.findViewById(R.id.driver).performClick();
        GenerateMpin generate = Robolectric.buildActivity(GenerateMpin.class, Ui.nextStarted(start)).setup().get();
        generate.findViewById(R.id.buttonGenerateMPIN).performClick();
        Intent landing = signIn(Ui.nextStarted(generate), "2222");
        assertEquals(DriverLandingActivity.class.getName(), landing.getComponent().getClassName());
        DriverLandingActivity home = Robolectric.buildActivity(DriverLandingActivity.class, landing).setup().get();
        Ui.settle();
        assertEquals("Driver of AP16TA1234", ((TextView) home.findViewById(R.id.name)).getText().toString());
        // Signing in leaves the number in the static GlobalDeclarations.mobileno; openBooking sets
        // the same field directly to skip signing in.
        assertEquals(DRIVER, GlobalDeclarations.mobileno);
    }

    @Test
    public void otherTabsAndBack() throws Exception {
        // An empty intent is enough to build ValidateMpin, and signIn returns the landing intent
        // used here to build the home screen.
        DriverLandingActivity home = Robolectric.buildActivity(DriverLandingActivity.class, signIn(new Intent(), "2222")).setup().get();
        BottomNavigationView navigation = (BottomNavigationView) home.findViewById(R.id.navigation);
        navigation.setSelectedItemId(R.id.menu_main);
        Ui.idle();
        assertEquals("AP16TA1234", ((TextView) home.findViewById(R.id.tv_vno)).getText().toString());
        assertEquals("Suresh Babu", ((TextView) home.findViewById(R.id.tv_ownername)).getText().toString());
        navigation.setSelectedItemId(R.id.menu_profile);
        Ui.idle();
        // The profile tab starts a chooser rather than a named screen, so only the intent's action
        // can be compared.
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(home).getNextStartedActivity().getAction());
        navigation.setSelectedItemId(R.id.menu_cart);
        Ui.idle();
        home.findViewById(R.id.terms_condi).performClick();
        assertEquals(infotc.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        navigation.setSelectedItemId(R.id.menu_orders);
        Ui.idle();
        // The first back press, from the Orders tab, only moves the selection back to Home.
        home.onBackPressed();
        Ui.idle();
        assertEquals(R.id.menu_home, navigation.getSelectedItemId());
        // A second back press, now on Home, raises the exit alert rather than closing the screen.
        home.onBackPressed();
        assertEquals(home.getString(R.string.exitApp), Ui.alert());
    }

    @Test
    public void forgotMpinSetsANewMpinThatSignsIn() throws Exception {
        ChangePassword_driver forgot = Robolectric.buildActivity(ChangePassword_driver.class).setup().get();
        ((EditText) forgot.findViewById(R.id.et_userid)).setText(DRIVER);
        forgot.findViewById(R.id.submit).performClick();
        Intent otpScreen = Ui.nextStarted(forgot);
        OTP_Driver otp = Robolectric.buildActivity(OTP_Driver.class, otpScreen).setup().get();
        ((EditText) otp.findViewById(R.id.editTextOTP)).setText(otpScreen.getStringExtra("OTP_owner"));
        otp.findViewById(R.id.buttonValidateOTP).performClick();
        ChangePinDriver change = Robolectric.buildActivity(ChangePinDriver.class, Ui.nextStarted(otp)).setup().get();
        ((EditText) change.findViewById(R.id.et_mpin)).setText("7777");
        ((EditText) change.findViewById(R.id.et_newmpin)).setText("7777");
        // The same value goes into both MPIN fields, so the screen's own comparison passes.
        change.findViewById(R.id.submit).performClick();
        assertEquals("Your MPIN is changed", Ui.alert());
        // Confirming the alert opens LoginActivity, which the next line checks.
        Ui.press(DialogInterface.BUTTON_POSITIVE);
        assertEquals(LoginActivity.class.getName(), Ui.nextStarted(change).getComponent().getClassName());
        // The new MPIN 7777 signs in through a fresh ValidateMpin, which shows the change reached
        // the server and not just the screen.
        assertEquals(DriverLandingActivity.class.getName(), signIn(new Intent(), "7777").getComponent().getClassName());
    }

    @Test
    public void allottedBookingIsListedAndOpensItsDetails() throws Exception {
        String tracking = allot();
        AcceptRejectActivity details = openBooking();
        assertEquals(booking, ((TextView) details.findViewById(R.id.bookingId)).getText().toString());
        // Opening the details also stores the allotment's tracking id in the static field.
        assertEquals(tracking, GlobalDeclarations.orderTrackingId);
        assertEquals(OrdersTest.MOBILE, ((TextView) details.findViewById(R.id.customerMobileNo)).getText().toString());
    }

    @Test
    public void acceptStartAndTheSentPositionReachesTheCustomer() throws Exception {
        String tracking = allot();
        AcceptRejectActivity details = openBooking();
        details.findViewById(R.id.btn_accept).performClick();
        // Accept opens a dialog, and its submit confirms; the alert that follows names the
        // booking.
        ShadowDialog.getLatestDialog().findViewById(R.id.submit).performClick();
        assertEquals("Booking " + booking + " accepted", Ui.alert());

        // Opening the booking again gives a screen built after the acceptance, and Start trip is
        // pressed on that one.
        AcceptRejectActivity accepted = openBooking();
        // Permissions are granted on the application's shadow, which the activities and the
        // service in this test share.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        accepted.findViewById(R.id.btn_starttrip).performClick();
        Ui.waitFor("the trip to start", () -> accepted.getString(R.string.Tripstartedsuccessfully).equals(ShadowToast.getTextOfLatestToast()));
        // Robolectric records started services without running them, so the BGService intent is
        // taken from the record and the service is built from it by hand.
        Intent job = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(BGService.class.getName(), job.getComponent().getClassName());

        LocationManager locations = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // The GPS provider is on, but no location has been simulated yet; start id 1 marks this
        // first run.
        ServiceController<BGService> first = Robolectric.buildService(BGService.class, job).create().startCommand(0, 1); // no fix yet
        Ui.settle();
        // The customer's tracking answer for this first run is expected to carry status 300.
        assertEquals(300, shownPosition(tracking).getStatus());

        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(16.5062);
        here.setLongitude(80.648);
        shadowOf(locations).simulateLocation(here);
        // Thirty seconds pass on the main looper after the fix, and the next recorded service
        // start is expected to be one issued in that time; it runs as start id 2.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30)); // the unfinished run's window passes
        Intent again = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        ServiceController<BGService> second = Robolectric.buildService(BGService.class, again).create().startCommand(0, 2);
        Ui.settle();
        // The position reaches the customer as latitude and longitude joined by a tilde, here
        // 16.5062 and 80.648.
        assertEquals("16.5062~80.648", shownPosition(tracking).getData().getLatLong());
        first.destroy();
        second.destroy();
        // Once both service instances are destroyed, no location listener may remain registered.
        assertTrue(shadowOf(locations).getLocationUpdateListeners().isEmpty()); // the GPS goes off with the service
    }

    /**
     * The position is read back through the customer-side track endpoint, as the customer app
     * would see it; the body is returned as is, so an empty reply gives callers a null.
     */
    private static CaptureLocationResponse shownPosition(String tracking) throws Exception {
        TrackRequest track = new TrackRequest();
        track.setOrderTrackingId(tracking);
        return ApiClient.getClient().create(com.rentatix.sandtaxi.customer.retrofit.ApiInterface.class).trackRequest(track).execute().body();
    }

    @Test
    public void endTripWithTheOtpAndAPhotoDelivers() throws Exception {
        // This runs the same allot, accept and start steps as the previous test, but waits with
        // Ui.settle instead of waiting for the start toast.
        allot();
        AcceptRejectActivity details = openBooking();
        details.findViewById(R.id.btn_accept).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.submit).performClick();
        Ui.alert();
        openBooking().findViewById(R.id.btn_starttrip).performClick();
        Ui.settle();

        AcceptRejectActivity end = openBooking();
        end.findViewById(R.id.btn_endtrip).performClick();
        Dialog otp = ShadowDialog.getLatestDialog();
        ((EditText) otp.findViewById(R.id.et_otp)).setText(String.valueOf(GlobalDeclarations.detailsData.getOtpCode() + 1));
        otp.findViewById(R.id.submit).performClick();
        // The wrong code is reported as an error on the field itself, and the same dialog's field
        // is used again below.
        assertEquals(end.getString(R.string.Pleaseprovidevalidcustomerotp), ((EditText) otp.findViewById(R.id.et_otp)).getError().toString());

        ((EditText) otp.findViewById(R.id.et_otp)).setText(String.valueOf(GlobalDeclarations.detailsData.getOtpCode()));
        otp.findViewById(R.id.submit).performClick();
        Ui.idle();
        // The right code leads to a second dialog, which asks for a photo.
        Dialog photo = ShadowDialog.getLatestDialog();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        photo.findViewById(R.id.img).performClick();
        Intent camera = shadowOf(end).getNextStartedActivity();
        // An 8x8 bitmap goes back under the data extra, the form in which the camera capture
        // intent returns its thumbnail.
        shadowOf(end).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("data", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)));
        photo.findViewById(R.id.submit).performClick();
        Ui.waitFor("the trip to end", () -> end.getString(R.string.Tripendedsuccessfully).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("delivered", OrdersTest.booking(booking).get("status").getAsString());
    }

    @Test
    public void refusals() throws Exception {
        // A wrong MPIN starts no screen, so signIn returns null and only the toast reports the
        // refusal.
        Intent wrong = signIn(new Intent(), "9999");
        assertNull(wrong);
        assertEquals("Wrong mobile number or MPIN", ShadowToast.getTextOfLatestToast());

        GlobalDeclarations.mobileno = DRIVER;
        ActivityController<DriverLandingActivity> shown = Robolectric.buildActivity(DriverLandingActivity.class).setup();
        TextView none = (TextView) shown.get().findViewById(R.id.noorder);
        Ui.waitFor("the message", () -> "You have no bookings now".equals(none.getText().toString()));
        shown.pause().resume().pause().stop().destroy(); // left while the bookings are asked again
        Ui.settle();

        allot();
        AcceptRejectActivity details = openBooking();
        // The reject button has to have a positive width, and its right edge must stay within its
        // parent row.
        View reject = details.findViewById(R.id.btn_reject); // laid out within the row, beside Accept
        View row = (View) reject.getParent();
        assertTrue(reject.getWidth() > 0 && reject.getRight() <= row.getWidth());
        reject.performClick();
        // Submitting the reject dialog without remarks gives the remarks toast; the allotment
        // count staying at 1 shows the rejection was not recorded.
        ShadowDialog.getLatestDialog().findViewById(R.id.submit).performClick();
        assertEquals(details.getString(R.string.Pleaseenterdriver_remarks), ShadowToast.getTextOfLatestToast());
        assertEquals(1, OrdersTest.booking(booking).getAsJsonArray("allotments").size());

        GlobalDeclarations.detailsData = null; // opened without a booking's details
        AcceptRejectActivity empty = Robolectric.buildActivity(AcceptRejectActivity.class).setup().get();
        empty.findViewById(R.id.btn_accept).performClick();
        // Without detailsData the accept dialog's submit gives the no-data toast.
        ShadowDialog.getLatestDialog().findViewById(R.id.submit).performClick();
        assertEquals(empty.getString(R.string.NoDatatoDisplay), ShadowToast.getTextOfLatestToast());

        // no connection: the waiting dialog goes and the driver is told why
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        ChangePassword_driver forgot = Robolectric.buildActivity(ChangePassword_driver.class).setup().get();
        ((EditText) forgot.findViewById(R.id.et_userid)).setText(DRIVER);
        forgot.findViewById(R.id.submit).performClick();
        Ui.waitFor("the message", () -> ShadowToast.showedToast(forgot.getString(R.string.Nointernetconnection)));
        // The latest dialog, the waiting dialog, must be closed once the offline toast appears.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // The change screen is given the driver number through the mobile_driver extra instead of
        // the forgot and OTP steps.
        ChangePinDriver change = Robolectric.buildActivity(ChangePinDriver.class, new Intent().putExtra("mobile_driver", DRIVER)).setup().get();
        ((EditText) change.findViewById(R.id.et_mpin)).setText("7777");
        ((EditText) change.findViewById(R.id.et_newmpin)).setText("7777");
        change.findViewById(R.id.submit).performClick();
        assertEquals(change.getString(R.string.Nointernetconnection), ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /** Signs in on ValidateMpin; answers the screen it opens, or null when it stays. */
    private static Intent signIn(Intent screen, String mpin) throws Exception {
        ValidateMpin validate = Robolectric.buildActivity(ValidateMpin.class, screen).setup().get();
        ((EditText) validate.findViewById(R.id.et_mobile)).setText(DRIVER);
        ((EditText) validate.findViewById(R.id.et_mpin)).setText(mpin);
        validate.findViewById(R.id.login).performClick();
        Ui.settle();
        // The value is null when the screen started nothing, and refusals depends on that to
        // detect a wrong MPIN.
        return shadowOf(validate).getNextStartedActivity();
    }

    /** The driver's home lists the booking; a tap opens its details. */
    private static AcceptRejectActivity openBooking() throws Exception {
        Ui.settle();
        // Empties the started-activity record left by earlier steps, so the intent read after the
        // tap is the one the booking row started.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // the screens the earlier steps opened
        }
        // Setting the static number makes the home screen list this driver's bookings without a
        // sign-in.
        GlobalDeclarations.mobileno = DRIVER;
        DriverLandingActivity home = Robolectric.buildActivity(DriverLandingActivity.class).setup().get();
        RecyclerView bookings = (RecyclerView) home.findViewById(R.id.rv_currentbookings);
        // Waits until exactly one row is bound; with no row, or with two, the wait never succeeds.
        Ui.waitFor("the booking", () -> bookings.getChildCount() == 1);
        bookings.getChildAt(0).findViewById(R.id.cv_booking).performClick();
        Intent details = Ui.nextStarted(home);
        assertEquals(AcceptRejectActivity.class.getName(), details.getComponent().getClassName());
        return Robolectric.buildActivity(AcceptRejectActivity.class, details).setup().get();
    }
}
