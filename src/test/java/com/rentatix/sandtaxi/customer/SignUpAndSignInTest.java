/*
 * Walks the customer's launcher, registration and sign-in screens under Robolectric, one activity
 * at a time. Each step builds an activity, types into it, clicks, and builds the next activity
 * from the intent it started. A new number goes from register to OTP, MPIN generation, MPIN
 * validation and the landing screen; a number that already has an MPIN goes from register straight
 * to validation. The server is reset before each test, and other tests cover the Telugu switch and
 * refusals of bad input and of a missing network.
 */
package com.rentatix.sandtaxi.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v4.view.ViewPager;
import android.widget.EditText;
import android.widget.TextView;

import com.rentatix.sandtaxi.R;
import com.rentatix.sandtaxi.Server;
import com.rentatix.sandtaxi.Ui;
import com.rentatix.sandtaxi.customer.activity.GenerateMPinActivity;
import com.rentatix.sandtaxi.customer.activity.LandingActivity;
import com.rentatix.sandtaxi.customer.activity.LoginActivity;
import com.rentatix.sandtaxi.customer.activity.OTPActivity;
import com.rentatix.sandtaxi.customer.activity.RegisterActivity;
import com.rentatix.sandtaxi.customer.activity.ValidateMPinActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Issue C: the launcher, a customer's sign-up and sign-in, and the switch to Telugu. */
@RunWith(RobolectricTestRunner.class)
public class SignUpAndSignInTest {

    private static final String MOBILE = "9876543210";

    @Before
    public void fresh() throws Exception {
        Server.fresh();
    }

    @Test
    public void appOpensOnTheSliderAndTheCustomerEntry() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The launcher's slider pager has 3 pages.
        assertEquals(3, ((ViewPager) login.findViewById(R.id.pager)).getAdapter().getCount());
        login.findViewById(R.id.customer).performClick();
        assertEquals(RegisterActivity.class.getName(), Ui.nextStarted(login).getComponent().getClassName());
    }

    @Test
    public void newNumberGetsOtpThenMpinThenSignsIn() throws Exception {
        // For a number the server doesn't know, the register screen starts OTPActivity.
        Intent otpScreen = register(MOBILE);
        assertEquals(OTPActivity.class.getName(), otpScreen.getComponent().getClassName());

        // The code carried in the started intent's "OTP" extra is typed back, so the screen's
        // check compares the typed text with that extra.
        OTPActivity otp = Robolectric.buildActivity(OTPActivity.class, otpScreen).setup().get();
        ((EditText) otp.findViewById(R.id.editTextOTP)).setText(otpScreen.getStringExtra("OTP"));
        otp.findViewById(R.id.buttonValidateOTP).performClick();
        Intent mpinScreen = Ui.nextStarted(otp);
        assertEquals(GenerateMPinActivity.class.getName(), mpinScreen.getComponent().getClassName());

        GenerateMPinActivity generate = Robolectric.buildActivity(GenerateMPinActivity.class, mpinScreen).setup().get();
        ((EditText) generate.findViewById(R.id.editTextMPIN)).setText("4321");
        ((EditText) generate.findViewById(R.id.editText_RE_MPIN)).setText("4321");
        generate.findViewById(R.id.buttonGenerateMPIN).performClick();
        // The success alert must be dismissed before the sign-in screen is started.
        assertEquals("MPIN generated successfully", Ui.alert());
        Ui.press(DialogInterface.BUTTON_POSITIVE);
        Intent signIn = Ui.nextStarted(generate);
        assertEquals(ValidateMPinActivity.class.getName(), signIn.getComponent().getClassName());
        // By then the mobile number is saved in the app's preferences.
        assertEquals(MOBILE, prefs().getString("Mobileno", null));

        assertEquals(LandingActivity.class.getName(), signInWith(signIn, "4321").getComponent().getClassName());
    }

    @Test
    public void returningNumberGoesStraightToTheMpinScreen() throws Exception {
        // A full sign-up creates the MPIN on the server. Clearing the preferences afterwards means
        // only the server still knows the number.
        newNumberGetsOtpThenMpinThenSignsIn();
        prefs().edit().clear().commit();
        Intent signIn = register(MOBILE);
        assertEquals(ValidateMPinActivity.class.getName(), signIn.getComponent().getClassName());
        assertEquals(LandingActivity.class.getName(), signInWith(signIn, "4321").getComponent().getClassName());
    }

    @Test
    public void switchingLanguageShowsTelugu() {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        // The language button switches to Telugu, and the check is made on a freshly built
        // RegisterActivity.
        register.findViewById(R.id.language).performClick();
        Ui.idle();
        RegisterActivity shown = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        assertEquals("OTP పొందండి", ((TextView) shown.findViewById(R.id.register)).getText().toString());
    }

    @Test
    public void savedTeluguShowsTheLauncherInTeluguAfterARestart() {
        // Sets the preference key LocaleHelper reads, as a saved choice would be found at launch.
        prefs().edit().putString("Locale.Helper.Selected.Language", "te").commit();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals("వినియోగదారు: ఇసుక బుక్ చేయండి", ((TextView) login.findViewById(R.id.customer)).getText().toString());
    }

    @Test
    public void refusals() throws Exception {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        ((EditText) register.findViewById(R.id.Mobileno)).setText("12345");
        // A five-digit number gets an error on its field, and no screen starts.
        register.findViewById(R.id.register).performClick();
        Ui.idle();
        assertEquals(register.getString(R.string.Pleaseprovidevalidmobilenumber), ((EditText) register.findViewById(R.id.Mobileno)).getError().toString());
        assertNull(shadowOf(register).getNextStartedActivity());

        Intent otpScreen = new Intent().putExtra("OTP", "123456").putExtra("Mobileno", MOBILE);
        OTPActivity otp = Robolectric.buildActivity(OTPActivity.class, otpScreen).setup().get();
        ((EditText) otp.findViewById(R.id.editTextOTP)).setText("654321");
        // The typed code differs from the "OTP" extra, so the Failure toast shows.
        otp.findViewById(R.id.buttonValidateOTP).performClick();
        assertEquals(otp.getString(R.string.Failure), ShadowToast.getTextOfLatestToast());

        GenerateMPinActivity generate = Robolectric.buildActivity(GenerateMPinActivity.class, new Intent().putExtra("Mobileno", MOBILE)).setup().get();
        ((EditText) generate.findViewById(R.id.editTextMPIN)).setText("1111");
        ((EditText) generate.findViewById(R.id.editText_RE_MPIN)).setText("2222");
        // Two different MPIN entries give the re-enter toast.
        generate.findViewById(R.id.buttonGenerateMPIN).performClick();
        assertEquals(generate.getString(R.string.PleasereenterMpin), ShadowToast.getTextOfLatestToast());

        // the extra is the hash of MPIN 1234
        ValidateMPinActivity validate = Robolectric.buildActivity(ValidateMPinActivity.class,
                new Intent().putExtra("Mpin", "03ac674216f3e15c761ee1a5e255f067953623c8b388b4459e13f978d7c846f4")).setup().get();
        ((EditText) validate.findViewById(R.id.editTextMPIN)).setText("9999");
        // A wrong MPIN starts nothing and leaves the screen open.
        validate.findViewById(R.id.buttonValidateMPIN).performClick();
        Ui.idle();
        assertNull(shadowOf(validate).getNextStartedActivity());
        assertFalse(validate.isFinishing());

        // no connection: the waiting dialog goes and the user is told why
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        // With no active network, the register click shows the no-connection toast and the
        // progress dialog is no longer showing.
        register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        ((EditText) register.findViewById(R.id.Mobileno)).setText(MOBILE);
        register.findViewById(R.id.register).performClick();
        assertEquals(register.getString(R.string.Nointernetconnection), ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        ((EditText) generate.findViewById(R.id.editText_RE_MPIN)).setText("1111");
        // On the generate screen built earlier, now with matching entries, the missing connection
        // gives the same toast and closed dialog.
        generate.findViewById(R.id.buttonGenerateMPIN).performClick();
        assertEquals(generate.getString(R.string.Nointernetconnection), ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /** Types the number on the register screen and answers the screen it opens. */
    private Intent register(String mobile) throws Exception {
        // Registers through a fresh RegisterActivity and returns whichever screen it started: OTP
        // for a new number, MPIN validation for a known one.
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        ((EditText) register.findViewById(R.id.Mobileno)).setText(mobile);
        register.findViewById(R.id.register).performClick();
        return Ui.nextStarted(register);
    }

    private Intent signInWith(Intent signIn, String mpin) throws Exception {
        // Builds the validation screen from the given intent and returns what it starts after the
        // MPIN is entered.
        ValidateMPinActivity validate = Robolectric.buildActivity(ValidateMPinActivity.class, signIn).setup().get();
        ((EditText) validate.findViewById(R.id.editTextMPIN)).setText(mpin);
        validate.findViewById(R.id.buttonValidateMPIN).performClick();
        return Ui.nextStarted(validate);
    }

    /**
     * Uses the same "MyPrefs" file the app reads and writes.
     */
    private static android.content.SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
    }
}
