/*
 * Drives the customer's landing screen under Robolectric against the test server, which
 * Server.fresh resets before each test. The setup creates an MPIN for the customer through the
 * app's own API and saves the mobile number and role in the "MyPrefs" preferences. It then builds
 * LandingActivity, so every test starts signed in on the home tab. Tests pick spinner entries with
 * chooseUpToQuantity, type form values with fillForm and switch bottom tabs with tab. They then
 * check the screen and the bookings the server stored, read back through Server.admin. The payment
 * test also replays the form post that the PostRecordingWebView shadow recorded.
 */
package com.rentatix.sandtaxi.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.design.widget.BottomNavigationView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.rentatix.sandtaxi.Owner.Activity.Help;
import com.rentatix.sandtaxi.Owner.Activity.copyright;
import com.rentatix.sandtaxi.Owner.Activity.infotc;
import com.rentatix.sandtaxi.Owner.Activity.privacypolicy;
import com.rentatix.sandtaxi.PostRecordingWebView;
import com.rentatix.sandtaxi.R;
import com.rentatix.sandtaxi.Server;
import com.rentatix.sandtaxi.Ui;
import com.rentatix.sandtaxi.customer.activity.LandingActivity;
import com.rentatix.sandtaxi.customer.activity.Paymentgateway;
import com.rentatix.sandtaxi.customer.fragment.HomeFragment;
import com.rentatix.sandtaxi.customer.fragment.InfoFragment;
import com.rentatix.sandtaxi.customer.fragment.ProfileFragment;
import com.rentatix.sandtaxi.customer.fragment.ShareFragment;
import com.rentatix.sandtaxi.customer.models.request.mpinrequest;
import com.rentatix.sandtaxi.customer.retrofit.ApiClient;
import com.rentatix.sandtaxi.customer.retrofit.ApiInterface;
import com.rentatix.sandtaxi.customer.utils.Globaldeclaration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/** Issue D: the customer's home, booking sand, paying, and the Info, Share and Profile tabs. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PostRecordingWebView.class)
public class HomeTabsTest {

    /**
     * The same number is the MPIN's user id and the saved "Mobileno" preference. It is also the
     * mobileNo expected on stored bookings and the number shown on the profile tab.
     */
    private static final String MOBILE = "9123456780";
    private LandingActivity landing;

    @Before
    public void signedIn() throws Exception {
        // The server starts empty, which is what lets the tests treat index 0 as the only booking
        // and expect a count of 0 after a refused submit.
        Server.fresh();
        mpinrequest request = new mpinrequest();
        request.setUserId(MOBILE);
        request.setUserType("C");
        request.setOriginalPin("1234");
        // The call runs synchronously through execute, so the account exists on the server before
        // the activity is built.
        ApiClient.getClient().create(ApiInterface.class).Generatempin(request).execute();
        // commit writes the values synchronously, before LandingActivity is built and reads them.
        RuntimeEnvironment.getApplication().getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).edit()
                .putString("Mobileno", MOBILE).putString("role_id", "3").commit();
        landing = Robolectric.buildActivity(LandingActivity.class).setup().get();
    }

    @Test
    public void bookingIsStoredWithItsAmountAndPaymentPagePostsItsToken() throws Exception {
        // Position 1 in each spinner is the first entry after the list's leading select row. The
        // amount check right after relies on quantity 1 being 5 tons.
        chooseUpToQuantity(1, 1);
        assertEquals("1875", text(R.id.et_amount)); // 5 tons at 375 a ton
        fillForm("Ravi Kumar");
        landing.findViewById(R.id.submitdata).performClick();
        // Submitting a valid form stores the booking and starts the payment page. That intent is
        // handed unchanged to Paymentgateway below.
        Intent payment = Ui.nextStarted(landing);
        assertEquals(Paymentgateway.class.getName(), payment.getComponent().getClassName());

        // Index 0 is the single booking, since the server was fresh and one form was submitted.
        JsonObject booking = bookings().get(0).getAsJsonObject();
        assertEquals(MOBILE, booking.get("mobileNo").getAsString());
        assertEquals(1875, booking.get("amount").getAsInt());
        assertEquals("Street 4", booking.get("address").getAsString());
        assertEquals("12-3", booking.get("houseNo").getAsString());
        assertEquals("unpaid", booking.get("status").getAsString());

        // Building the gateway makes it post a form through the shadowed WebView, which records
        // the URL and the body.
        Paymentgateway gateway = Robolectric.buildActivity(Paymentgateway.class, payment).setup().get();
        assertEquals(Globaldeclaration.payurl, PostRecordingWebView.postedUrl);
        // Replaying the recorded body as a form-encoded POST shows what the payment page receives.
        // The page must name this booking's id and show it unpaid.
        Request post = new Request.Builder().url(PostRecordingWebView.postedUrl)
                .post(RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"), PostRecordingWebView.postedData)).build();
        try (Response page = new OkHttpClient().newCall(post).execute()) {
            String html = page.body().string();
            assertTrue(html, html.contains(booking.get("bookingId").getAsString()) && html.contains("Status: unpaid"));
        }
        // Loading the payment page leaves the stored status unchanged.
        assertEquals("unpaid", bookings().get(0).getAsJsonObject().get("status").getAsString());
        // Backing out of the gateway must start LandingActivity again.
        gateway.onBackPressed();
        assertEquals(LandingActivity.class.getName(), shadowOf(gateway).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void tabsSwapTheirFragmentsAndBackOnHomeAsksToExit() throws Exception {
        // Menu ids and tags differ from what they open: menu_profile gives ShareFragment,
        // menu_main gives ProfileFragment, and menu_cart, tagged "FeedbackFragment", gives
        // InfoFragment. Opening Share also starts a chooser that wraps an ACTION_SEND intent,
        // checked next.
        assertTrue(tab(R.id.menu_profile, "Share") instanceof ShareFragment);
        Intent chooser = shadowOf(landing).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(Intent.ACTION_SEND, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());

        assertTrue(tab(R.id.menu_main, "ProfileFragment") instanceof ProfileFragment);
        assertEquals(MOBILE, text(R.id.tv_mobile));

        assertTrue(tab(R.id.menu_cart, "FeedbackFragment") instanceof InfoFragment);
        // Opening the Info tab leaves the global grievance flag at "No".
        assertEquals("No", Globaldeclaration.GRIVENCE_FLAG);
        // The two arrays are paired by index: clicking rows[i] must start pages[i].
        Class<?>[] pages = {infotc.class, copyright.class, privacypolicy.class, Help.class};
        int[] rows = {R.id.terms_condi, R.id.copyright, R.id.PrivacyPolicy, R.id.help};
        for (int i = 0; i < rows.length; i++) {
            landing.findViewById(rows[i]).performClick();
            assertEquals(pages[i].getName(), shadowOf(landing).getNextStartedActivity().getComponent().getClassName());
        }

        landing.onBackPressed(); // from Info, Home is shown and selected again
        // Ui.idle lets the fragment transaction finish before the fragment is looked up by tag.
        Ui.idle();
        assertTrue(landing.getSupportFragmentManager().findFragmentByTag("homeFragment") instanceof HomeFragment);
        assertEquals(R.id.menu_home, ((BottomNavigationView) landing.findViewById(R.id.navigation)).getSelectedItemId());
        // A second back press while on Home shows the exit confirmation alert.
        landing.onBackPressed();
        assertEquals(landing.getString(R.string.exitApp), Ui.alert());
    }

    @Test
    public void quantityLimitAmountsAndRequiredFields() throws Exception {
        // Quantity position 2 doubles the first test's amount at the same sand reach.
        chooseUpToQuantity(1, 2);
        assertEquals("3750", text(R.id.et_amount)); // 10 tons at 375 a ton
        ((Spinner) landing.findViewById(R.id.et_sandreach)).setSelection(2);
        // A negative sand reach makes chooseUpToQuantity start at Usagetype, keeping the reach
        // picked with setSelection(2) just above. That reach gives the higher rate.
        chooseUpToQuantity(-1, 2);
        assertEquals("4200", text(R.id.et_amount)); // 10 tons at 420 a ton

        // A blank name must stop the submit: the name field gets an error, no activity starts and
        // no booking is stored.
        fillForm("");
        landing.findViewById(R.id.submitdata).performClick();
        Ui.idle();
        assertEquals(landing.getString(R.string.PleaseEntercustomername), ((EditText) landing.findViewById(R.id.et_Name)).getError().toString());
        assertNull(shadowOf(landing).getNextStartedActivity());
        assertEquals(0, bookings().size());

        // two bookings of 10 tons reach the domestic limit of 20
        fillForm("Ravi Kumar");
        // Each submit stores one 10-ton booking and starts the payment page.
        landing.findViewById(R.id.submitdata).performClick();
        Ui.nextStarted(landing);
        landing.findViewById(R.id.submitdata).performClick();
        Ui.nextStarted(landing);
        // Selecting position 0 and then 1 makes the usage spinner report a new selection, which is
        // when the booked total is checked against the limit. Repeating setSelection on the
        // current position fires no listener.
        Spinner usage = (Spinner) landing.findViewById(R.id.Usagetype);
        usage.setSelection(0);
        Ui.idle();
        usage.setSelection(1);
        assertEquals("You have already booked your limit of 20 tons for Domestic use", Ui.alert());
        Ui.press(DialogInterface.BUTTON_POSITIVE);
        // Dismissing the limit alert leaves exactly the two stored bookings.
        assertEquals(2, bookings().size());
    }

    /** Chooses the first district, mandal and village, the given sand reach, Domestic use and the quantity. */
    private void chooseUpToQuantity(int sandReach, int quantity) throws Exception {
        // The spinners cascade, each list loading only after the one before is chosen. For each
        // step, the loop therefore settles pending work and waits until the adapter holds more
        // entries than the position it will select. positions pairs with spinners by index, and
        // district, mandal, village and Usagetype always take position 1.
        int[] spinners = {R.id.district, R.id.mandal, R.id.village, R.id.et_sandreach, R.id.Usagetype, R.id.et_quantity};
        int[] positions = {1, 1, 1, sandReach, 1, quantity};
        // A negative sandReach starts the loop at index 4 (Usagetype) and leaves district through
        // sand reach as they are. For example, chooseUpToQuantity(-1, 2) selects only Usagetype 1
        // and quantity 2.
        for (int i = sandReach < 0 ? 4 : 0; i < spinners.length; i++) {
            Spinner spinner = (Spinner) landing.findViewById(spinners[i]);
            int position = positions[i];
            Ui.settle();
            Ui.waitFor("choices in spinner " + i, () -> spinner.getAdapter() != null && spinner.getAdapter().getCount() > position);
            spinner.setSelection(position);
        }
        // The amount is filled asynchronously, so the method returns only once the field is
        // non-empty.
        Ui.waitFor("the amount", () -> text(R.id.et_amount).length() > 0);
    }

    private void fillForm(String name) {
        // Each pair is a layout id name and its value. getIdentifier resolves the name at run
        // time, so a name missing from the resources gives id 0 and no view. A blank name is what
        // the required-field test passes.
        String[][] fields = {{"et_Name", name}, {"et_Altermobile_no", "9000000001"}, {"et_address", "Street 4"},
                {"et_house_no", "12-3"}, {"et_pincode", "520001"}, {"et_email", "ravi@mail.example"}, {"et_sand_deliverydate", "20/12/2026"}};
        for (String[] field : fields) {
            ((EditText) landing.findViewById(landing.getResources().getIdentifier(field[0], "id", landing.getPackageName()))).setText(field[1]);
        }
    }

    /**
     * Selecting the item on the navigation view runs its listener. Ui.idle then lets the fragment
     * transaction finish. The lookup by tag returns null when no fragment has that tag.
     */
    private Object tab(int item, String tag) {
        ((BottomNavigationView) landing.findViewById(R.id.navigation)).setSelectedItemId(item);
        Ui.idle();
        return landing.getSupportFragmentManager().findFragmentByTag(tag);
    }

    private String text(int id) {
        return ((TextView) landing.findViewById(id)).getText().toString();
    }

    /**
     * Asks the server's "bookings" admin query with an empty object and returns its "dataList"
     * array, one element per stored booking.
     */
    private static JsonArray bookings() throws Exception {
        return Server.admin("bookings", new JsonObject()).getAsJsonArray("dataList");
    }
}
