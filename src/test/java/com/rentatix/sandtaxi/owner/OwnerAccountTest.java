/*
 * Drives the vehicle owner's account screens under Robolectric against the Server test backend,
 * with Server.fresh called before each test. Tests cover registration, sign-in, forgot MPIN, the
 * landing tabs with grievance filing and logout, profile viewing and editing, the info web pages,
 * and refusals. Each step builds the next activity from the intent the previous one started. The
 * helpers type and text set and read view text by id, and Owners.signedIn supplies an owner
 * account with MPIN 1357 where a test needs one. Checks read alerts, toasts, SharedPreferences,
 * the static Globaldeclaration_Owner fields and admin queries.
 */
package com.rentatix.sandtaxi.owner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.provider.MediaStore;
import android.support.design.widget.BottomNavigationView;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.rentatix.sandtaxi.BuildConfig;
import com.rentatix.sandtaxi.Owner.Activity.ChangePassword_owner;
import com.rentatix.sandtaxi.Owner.Activity.ForgotmpinOwner;
import com.rentatix.sandtaxi.Owner.Activity.Help;
import com.rentatix.sandtaxi.Owner.Activity.LandingActivity_Owner;
import com.rentatix.sandtaxi.Owner.Activity.OTPActivity_Owner;
import com.rentatix.sandtaxi.Owner.Activity.OwnerEditProfile;
import com.rentatix.sandtaxi.Owner.Activity.OwnerViewprofile;
import com.rentatix.sandtaxi.Owner.Activity.Owner_Login;
import com.rentatix.sandtaxi.Owner.Activity.Owner_Registration;
import com.rentatix.sandtaxi.Owner.Activity.ViewRegistredvehicles;
import com.rentatix.sandtaxi.Owner.Activity.privacypolicy;
import com.rentatix.sandtaxi.Owner.Globaldeclaration_Owner;
import com.rentatix.sandtaxi.R;
import com.rentatix.sandtaxi.Server;
import com.rentatix.sandtaxi.Ui;
import com.rentatix.sandtaxi.customer.activity.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Issue F: the vehicle owner's account. */
@RunWith(RobolectricTestRunner.class)
public class OwnerAccountTest {

    /**
     * The owner number used throughout; the driver setup in DriverTest uses the same number for
     * its owner.
     */
    private static final String MOBILE = "9988776655";

    @Before
    public void fresh() throws Exception {
        Server.fresh();
    }

    @Test
    public void signUpThenSignInLandsOnTheOwnerHome() throws Exception {
        LoginActivity start = Robolectric.buildActivity(LoginActivity.class).setup().get();
        start.findViewById(R.id.owner).performClick();
        Owner_Login login = Robolectric.buildActivity(Owner_Login.class, Ui.nextStarted(start)).setup().get();
        login.findViewById(R.id.register).performClick();
        Owner_Registration registration = Robolectric.buildActivity(Owner_Registration.class, Ui.nextStarted(login)).setup().get();

        type(registration, R.id.et_Name, "Suresh Babu");
        type(registration, R.id.et_mobile_no, MOBILE);
        // The district, mandal and village spinners are filled in that order, each at position 1.
        Owners.choose((Spinner) registration.findViewById(R.id.district), 1);
        Owners.choose((Spinner) registration.findViewById(R.id.mandal), 1);
        Owners.choose((Spinner) registration.findViewById(R.id.village), 1);
        type(registration, R.id.et_address, "12-3/4, Main Road");
        type(registration, R.id.et_bank_account, "30012345678");
        type(registration, R.id.et_bankaacholdername, "Suresh Babu");
        Owners.choose((Spinner) registration.findViewById(R.id.et_bank_id), 1);
        Owners.choose((Spinner) registration.findViewById(R.id.et_bank_branch_id), 1);
        // Choosing the bank and then its branch fills in the IFSC field without any typing.
        assertEquals("SBIN0000801", ((EditText) registration.findViewById(R.id.et_ifsc)).getText().toString());
        type(registration, R.id.et_pincode, "520012");
        type(registration, R.id.et_mpin, "2468");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        registration.findViewById(R.id.img_passbook).performClick();
        Intent camera = shadowOf(registration).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // An 8x8 bitmap comes back under the data extra, as the camera capture intent returns a
        // thumbnail, so the form has a passbook image.
        shadowOf(registration).receiveResult(camera, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)));
        registration.findViewById(R.id.submitdata).performClick();
        assertEquals("Registered. Sign in with your mobile number and MPIN", Ui.alert());
        Ui.press(DialogInterface.BUTTON_POSITIVE);

        // Confirming the registration alert opens Owner_Login, which is rebuilt from the intent
        // that was started.
        login = Robolectric.buildActivity(Owner_Login.class, Ui.nextStarted(registration)).setup().get();
        type(login, R.id.et_mobile, MOBILE);
        type(login, R.id.et_mpin, "2468");
        login.findViewById(R.id.login).performClick();
        assertEquals(LandingActivity_Owner.class.getName(), Ui.nextStarted(login).getComponent().getClassName());
        // Sign-in stores a numeric userid in the MyPrefs preferences and keeps the same value in
        // the static Globaldeclaration_Owner.userid.
        String id = RuntimeEnvironment.getApplication().getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).getString("userid", null);
        assertTrue(id.matches("[0-9]+"));
        assertEquals(id, Globaldeclaration_Owner.userid);
    }

    @Test
    public void forgotMpinSetsANewMpinThatSignsIn() throws Exception {
        // The MPIN is first set to 1357, so 8642 below is a real change.
        Owners.signedIn(MOBILE, "1357");
        ForgotmpinOwner forgot = Robolectric.buildActivity(ForgotmpinOwner.class).setup().get();
        type(forgot, R.id.et_userid, MOBILE);
        forgot.findViewById(R.id.submit).performClick();
        Intent otpScreen = Ui.nextStarted(forgot);
        OTPActivity_Owner otp = Robolectric.buildActivity(OTPActivity_Owner.class, otpScreen).setup().get();
        // The code typed is the one carried in the OTP_owner extra of the intent that opened the
        // OTP screen.
        type(otp, R.id.editTextOTP, otpScreen.getStringExtra("OTP_owner"));
        otp.findViewById(R.id.buttonValidateOTP).performClick();
        ChangePassword_owner change = Robolectric.buildActivity(ChangePassword_owner.class, Ui.nextStarted(otp)).setup().get();
        type(change, R.id.et_mpin, "8642");
        type(change, R.id.et_newmpin, "8642");
        change.findViewById(R.id.submit).performClick();
        assertEquals("Your MPIN is changed", Ui.alert());
        Ui.press(DialogInterface.BUTTON_POSITIVE);
        // Confirming the alert opens Owner_Login; signIn builds it from that intent, and the new
        // MPIN has to reach the landing screen.
        assertEquals(LandingActivity_Owner.class.getName(), signIn(Ui.nextStarted(change), "8642").getComponent().getClassName());
    }

    @Test
    public void tabsOpenTheirContent() throws Exception {
        Owners.signedIn(MOBILE, "1357");
        LandingActivity_Owner landing = Robolectric.buildActivity(LandingActivity_Owner.class).setup().get();
        BottomNavigationView navigation = (BottomNavigationView) landing.findViewById(R.id.navigation);

        navigation.setSelectedItemId(R.id.menu_main);
        Ui.idle();
        landing.findViewById(R.id.viewprofile).performClick();
        assertEquals(OwnerViewprofile.class.getName(), shadowOf(landing).getNextStartedActivity().getComponent().getClassName());

        navigation.setSelectedItemId(R.id.menu_cart);
        Ui.idle();
        Spinner district = (Spinner) landing.findViewById(R.id.district);
        Owners.choose(district, 1);
        Owners.choose((Spinner) landing.findViewById(R.id.sandreach), 1);
        // The grievance category is picked at position 3, after district and sand reach at
        // position 1.
        Owners.choose((Spinner) landing.findViewById(R.id.category), 3);
        type(landing, R.id.et_description, "The reach was closed on the day of loading");
        landing.findViewById(R.id.submit).performClick();
        // Only the prefix GR of the grievance number is fixed, so only the prefix is compared.
        assertTrue(Ui.alert().startsWith("Your grievance is registered as GR"));
        Ui.press(DialogInterface.BUTTON_POSITIVE);
        // The first grievance in the admin list is taken; this test files only one.
        JsonObject grievance = Server.admin("grievances", new JsonObject()).getAsJsonArray("dataList").get(0).getAsJsonObject();
        assertEquals(MOBILE, grievance.get("mobileNumber").getAsString());
        // The reach picked at position 1 is sent as sandReachId 501.
        assertEquals("501", grievance.get("sandReachId").getAsString());

        navigation.setSelectedItemId(R.id.menu_profile);
        Ui.idle();
        landing.findViewById(R.id.PrivacyPolicy).performClick();
        assertEquals(privacypolicy.class.getName(), shadowOf(landing).getNextStartedActivity().getComponent().getClassName());
        landing.findViewById(R.id.registredvehicles).performClick();
        assertEquals(ViewRegistredvehicles.class.getName(), shadowOf(landing).getNextStartedActivity().getComponent().getClassName());
        landing.findViewById(R.id.logout).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(landing).getNextStartedActivity().getComponent().getClassName());
        // Logging out starts LoginActivity and sets the static userid back to null.
        assertNull(Globaldeclaration_Owner.userid);

        landing.onBackPressed(); // from More, Home is shown and selected again
        Ui.idle();
        assertEquals(R.id.menu_home, navigation.getSelectedItemId());
        landing.onBackPressed();
        // A second back press, on Home, raises the exit alert instead of closing.
        assertEquals(landing.getString(R.string.exitApp), Ui.alert());
    }

    @Test
    public void profileEditIsShownInTheProfile() throws Exception {
        Owners.signedIn(MOBILE, "1357");
        OwnerViewprofile profile = Robolectric.buildActivity(OwnerViewprofile.class).setup().get();
        Ui.waitFor("the profile", () -> text(profile, R.id.owner_name).equals("Suresh Babu"));
        assertEquals("Krishna", text(profile, R.id.District));
        assertEquals("State Bank of India", text(profile, R.id.bankname));
        profile.findViewById(R.id.editprofile).performClick();

        Intent editScreen = Ui.nextStarted(profile);
        // Only create runs here, so this instance has not loaded its lists when update is pressed,
        // and the district check fails first.
        OwnerEditProfile early = Robolectric.buildActivity(OwnerEditProfile.class, editScreen).create().get();
        type(early, R.id.Address, "Temple Street");
        early.findViewById(R.id.update).performClick(); // before the lists have come
        assertEquals(early.getString(R.string.PleaseselectDistrict), ShadowToast.getTextOfLatestToast());
        // Pending work is settled before a second instance is built from the same intent.
        Ui.settle();

        // A full setup this time, so the spinners load and select the owner's saved values.
        OwnerEditProfile edit = Robolectric.buildActivity(OwnerEditProfile.class, editScreen).setup().get();
        Spinner branch = (Spinner) edit.findViewById(R.id.bankbranchname);
        // Position 1 being selected means the owner's saved branch was chosen when the list
        // arrived.
        Ui.waitFor("the owner's branch", () -> branch.getAdapter() != null && branch.getSelectedItemPosition() == 1);
        Spinner village = (Spinner) edit.findViewById(R.id.Village);
        Ui.waitFor("the owner's village", () -> village.getAdapter() != null && village.getSelectedItemPosition() == 1);
        edit.findViewById(R.id.btn_view).performClick();
        ImageView passbook = (ImageView) ShadowDialog.getLatestDialog().findViewById(R.id.imageview);
        // The passbook dialog's image is loaded later, so the wait holds until it is a bitmap 4
        // pixels wide.
        Ui.waitFor("the passbook", () -> ((BitmapDrawable) passbook.getDrawable()).getBitmap().getWidth() == 4);
        ShadowDialog.getLatestDialog().dismiss();
        type(edit, R.id.Address, "Temple Street");
        edit.findViewById(R.id.update).performClick();
        assertEquals("Your profile is updated", Ui.alert());
        Ui.press(DialogInterface.BUTTON_POSITIVE);

        OwnerViewprofile shown = Robolectric.buildActivity(OwnerViewprofile.class).setup().get();
        // Only the start of the address is checked, so anything the profile adds after the street
        // does not matter.
        Ui.waitFor("the changed profile", () -> text(shown, R.id.Address).startsWith("Temple Street"));
    }

    @Test
    public void infoPagesLoadTheirAddresses() {
        Help help = Robolectric.buildActivity(Help.class).setup().get();
        // Each page loads the address from BuildConfig into its WebView, and the test reads it
        // back through the WebView's shadow without a server call.
        assertEquals(BuildConfig.Help_URL, shadowOf((WebView) help.findViewById(R.id.Agreement_View)).getLastLoadedUrl());
        privacypolicy privacy = Robolectric.buildActivity(privacypolicy.class).setup().get();
        assertEquals(BuildConfig.Privacy_policy, shadowOf((WebView) privacy.findViewById(R.id.Agreement_View)).getLastLoadedUrl());
    }

    @Test
    public void refusals() throws Exception {
        Owners.signedIn(MOBILE, "1357");
        Owner_Registration registration = Robolectric.buildActivity(Owner_Registration.class).setup().get();
        type(registration, R.id.et_mobile_no, MOBILE);
        // Typing a number that is already registered empties the mobile field, which the wait
        // watches for.
        Ui.waitFor("the taken number", () -> ((EditText) registration.findViewById(R.id.et_mobile_no)).getText().length() == 0);

        Owner_Login login = Robolectric.buildActivity(Owner_Login.class).setup().get();
        type(login, R.id.et_mobile, MOBILE);
        type(login, R.id.et_mpin, "0000");
        login.findViewById(R.id.login).performClick();
        Ui.waitFor("the refusal", () -> "Wrong mobile number or MPIN".equals(ShadowToast.getTextOfLatestToast()));
        // After the wrong-MPIN toast, the login screen must not have started any screen.
        assertNull(shadowOf(login).getNextStartedActivity());

        ForgotmpinOwner forgot = Robolectric.buildActivity(ForgotmpinOwner.class).setup().get();
        type(forgot, R.id.et_userid, "9000011111");
        forgot.findViewById(R.id.submit).performClick();
        // An unregistered number gives an alert that starts with the number and asks about
        // registering.
        assertEquals("9000011111 " + forgot.getString(R.string.isnotregisteredmobilenumberDoyouwanttoregister), Ui.alert());

        // With no active network the change screen toasts at once and closes its waiting dialog.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        ChangePassword_owner change = Robolectric.buildActivity(ChangePassword_owner.class, new Intent().putExtra("Mobileno_owner", MOBILE)).setup().get();
        type(change, R.id.et_mpin, "8642");
        type(change, R.id.et_newmpin, "8642");
        change.findViewById(R.id.submit).performClick();
        assertEquals(change.getString(R.string.Nointernetconnection), ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /**
     * Signs in with MOBILE on the login screen built from the given intent and returns whatever
     * screen that starts.
     */
    private static Intent signIn(Intent loginScreen, String mpin) throws Exception {
        Owner_Login login = Robolectric.buildActivity(Owner_Login.class, loginScreen).setup().get();
        type(login, R.id.et_mobile, MOBILE);
        type(login, R.id.et_mpin, mpin);
        login.findViewById(R.id.login).performClick();
        return Ui.nextStarted(login);
    }

    /**
     * setText fills the field directly, without key events; text watchers on the field still run.
     */
    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Returns the view's current text as a String.
     */
    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
