/*
 * Tests the customer's orders tab against the test server. Before each test, the server is reset
 * and an MPIN is created. Two bookings, quantity 1 and then quantity 2, are made straight through
 * the API, and the signed-in landing screen is opened on the orders tab. The list shows the later
 * booking at position 0. Helpers take a booking through payment, allotment, driver acceptance and
 * trip start, open the vehicle list for a card, and read cards once their view holders exist.
 */
package com.rentatix.sandtaxi.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.design.widget.BottomNavigationView;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.rentatix.sandtaxi.R;
import com.rentatix.sandtaxi.Server;
import com.rentatix.sandtaxi.Ui;
import com.rentatix.sandtaxi.customer.activity.LandingActivity;
import com.google.android.gms.maps.SupportMapFragment;
import com.rentatix.sandtaxi.customer.activity.MapsActivity;
import com.rentatix.sandtaxi.customer.fragment.Grievance_save;
import com.rentatix.sandtaxi.customer.fragment.VieworderSubdataFragment;
import com.rentatix.sandtaxi.driver.retrofit.DriverAPIInterface;
import com.rentatix.sandtaxi.driver.retrofit.DriverApiClient;
import com.rentatix.sandtaxi.driver.tractorbeans.AcceptRejectOrderRequest;
import com.rentatix.sandtaxi.driver.tractorbeans.TripStartRequest;
import com.rentatix.sandtaxi.driver.tractorbeans.capturelocationrequest;
import com.rentatix.sandtaxi.owner.Owners;
import com.rentatix.sandtaxi.customer.models.request.BookSandRequest;
import com.rentatix.sandtaxi.customer.models.request.mpinrequest;
import com.rentatix.sandtaxi.customer.retrofit.ApiClient;
import com.rentatix.sandtaxi.customer.retrofit.ApiInterface;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Issue E: the customer's orders, cancelling, and grievances. */
@RunWith(RobolectricTestRunner.class)
public class OrdersTest {

    public static final String MOBILE = "9123456780";
    private LandingActivity landing;
    /**
     * Booking ids returned by book during setup; second is made last and is the card at position
     * 0.
     */
    private String first, second;

    @Before
    public void twoBookings() throws Exception {
        Server.fresh();
        ApiInterface api = ApiClient.getClient().create(ApiInterface.class);
        mpinrequest request = new mpinrequest();
        request.setUserId(MOBILE);
        request.setUserType("C");
        request.setOriginalPin("1234");
        api.Generatempin(request).execute();
        first = book(api, MOBILE, "1");
        second = book(api, MOBILE, "2");
        RuntimeEnvironment.getApplication().getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).edit()
                .putString("Mobileno", MOBILE).putString("role_id", "3").commit();
        landing = Robolectric.buildActivity(LandingActivity.class).setup().get();
        ((BottomNavigationView) landing.findViewById(R.id.navigation)).setSelectedItemId(R.id.menu_packages);
        // The tab's list loads asynchronously, and each test relies on its adapter being set once
        // this wait ends.
        Ui.waitFor("the orders", () -> orders().getAdapter() != null);
    }

    /** Books quantity 1 (5 tons) or 2 (10 tons) of Domestic sand at the first sand reach through the app's API. */
    public static String book(ApiInterface api, String mobile, String quantityId) throws Exception {
        // The booking uses fixed ids for district 1, mandal 11, village 111, sand reach 501 and
        // usage 1. The grievance test expects sand reach "501" on the stored grievance.
        BookSandRequest request = new BookSandRequest();
        request.setCustomerName("Ravi Kumar");
        request.setMobileNo(mobile);
        request.setDistrictId("1");
        request.setMandalId("11");
        request.setVillageId("111");
        request.setSandReachId("501");
        request.setUsageTypeId("1");
        request.setQuantityId(quantityId);
        // Returns the booking id the server assigned, read from the response's data.
        return api.getbookSand(request).execute().body().getData().getBookingId();
    }

    @Test
    public void ordersAreListedAndSearchedByBookingId() throws Exception {
        // Both setup bookings are listed.
        assertEquals(2, orders().getAdapter().getItemCount());
        ((EditText) landing.findViewById(R.id.et_search)).setText(first.toLowerCase());
        // The search text is the lower-cased id, and the list still narrows to that one booking.
        // Filtering happens asynchronously, hence the wait.
        Ui.waitFor("the filtered list", () -> orders().getAdapter().getItemCount() == 1);
        assertEquals(first, text(0, R.id.bookingid));
    }

    @Test
    public void cancellingChangesTheBookingAndTheList() throws Exception {
        // The later booking is on top.
        assertEquals(second, text(0, R.id.bookingid));
        card(0).findViewById(R.id.btn_cancelOrder).performClick();
        // The first positive press confirms the cancel; the second, below, dismisses the result
        // alert.
        Ui.press(DialogInterface.BUTTON_POSITIVE);
        assertEquals("Booking " + second + " cancelled", Ui.alert());
        Ui.press(DialogInterface.BUTTON_POSITIVE);
        // The list reloads after cancelling, so the wait checks both that an adapter is set and
        // that card 0 now reads "cancelled". The server record must say the same.
        Ui.waitFor("the reloaded list", () -> orders().getAdapter() != null && "cancelled".equals(text(0, R.id.status)));
        assertEquals("cancelled", booking(second).get("status").getAsString());
    }

    @Test
    public void grievanceAboutAnOrderIsStoredWithTheOrder() throws Exception {
        // The grievance button swaps the content to Grievance_save, prefilled with that card's
        // booking id.
        card(0).findViewById(R.id.btn_Grievance).performClick();
        Ui.idle();
        assertTrue(landing.getSupportFragmentManager().findFragmentById(R.id.content) instanceof Grievance_save);
        assertEquals(second, ((TextView) landing.findViewById(R.id.tv_booking)).getText().toString());
        Spinner category = (Spinner) landing.findViewById(R.id.category);
        // The categories load asynchronously.
        Ui.waitFor("the categories", () -> category.getAdapter() != null);

        ((EditText) landing.findViewById(R.id.et_description)).setText("The sand came a day late");
        // With a description but no category chosen, submitting is refused with an alert.
        landing.findViewById(R.id.submit).performClick();
        assertEquals("Choose the grievance's category", Ui.alert());
        Ui.press(DialogInterface.BUTTON_POSITIVE);

        // Position 1 is the first category after the select row and is stored as category "1".
        category.setSelection(1);
        landing.findViewById(R.id.submit).performClick();
        // The reply names a grievance id starting with "GR". The one stored grievance carries the
        // order id, the booking's sand reach and the category.
        assertTrue(Ui.alert().startsWith("Your grievance is registered as GR"));
        JsonArray grievances = Server.admin("grievances", new JsonObject()).getAsJsonArray("dataList");
        assertEquals(1, grievances.size());
        JsonObject grievance = grievances.get(0).getAsJsonObject();
        assertEquals(second, grievance.get("orderId").getAsString());
        assertEquals("501", grievance.get("sandReachId").getAsString());
        assertEquals("1", grievance.get("grievanceCategory").getAsString());
    }

    @Test
    public void allotmentsAreShownAndTrackingOpensTheMapAtTheSentPosition() throws Exception {
        // allotAndStart returns the order tracking id the allotment created. The location capture
        // is tied to the order by that id.
        String tracking = allotAndStart(second);
        DriverAPIInterface driver = ApiClient.getClient().create(DriverAPIInterface.class);
        capturelocationrequest position = new capturelocationrequest();
        position.setOrderTrackingId(tracking);
        // Latitude and longitude are joined by "~". The map screen receives that exact string in
        // its LATLNG extra and shows the position with a comma instead.
        position.setLatLong("16.5062~80.648");
        driver.capturelocation(position).execute();

        RecyclerView vehicles = showVehicles();
        assertEquals("AP16TA1234", ((TextView) vehicles.getChildAt(0).findViewById(R.id.vehicle_no)).getText().toString());
        vehicles.getChildAt(0).findViewById(R.id.btn_trackorder).performClick();
        Intent map = Ui.nextStarted(landing);
        assertEquals("16.5062~80.648", map.getStringExtra("LATLNG"));
        // The test reads the map fragment's view as text and expects the marker caption with the
        // position.
        MapsActivity maps = Robolectric.buildActivity(MapsActivity.class, map).setup().get();
        Ui.idle();
        SupportMapFragment fragment = (SupportMapFragment) maps.getSupportFragmentManager().findFragmentById(R.id.map);
        assertTrue(((TextView) fragment.getView()).getText().toString().contains("Your order is here! @ 16.5062,80.648"));
    }

    @Test
    public void searchedVehicleShowsItsOwnSteps() throws Exception {
        allotAndStart(second); // AP16TA1234 on its way
        // A second vehicle is set up the same way as in allotAndStart and then allotted to the
        // same booking through the admin "allot" call.
        String other = Owners.vehicle(Owners.signedIn("9988776655", "1357"), "AP16TA5678", "9876500002");
        Owners.bringTo(other, 7);
        JsonObject allot = new JsonObject();
        allot.addProperty("bookingId", second);
        allot.addProperty("vehicleRegId", other);
        Server.admin("allot", allot);
        // landing.cancelOrder reloads the orders here, as in allotAndStart, so the card reflects
        // the new allotment.
        landing.cancelOrder();
        Ui.settle();
        RecyclerView vehicles = showVehicles(); // the first card fills the screen
        // The adapter holds both allotments even though only one card is laid out.
        assertEquals(2, vehicles.getAdapter().getItemCount());
        ((EditText) landing.findViewById(R.id.et_search)).setText("5678");
        // Part of a registration number is enough to narrow the list to that vehicle.
        Ui.waitFor("the searched vehicle", () -> vehicles.getAdapter().getItemCount() == 1);
        assertEquals("AP16TA5678", ((TextView) vehicles.getChildAt(0).findViewById(R.id.vehicle_no)).getText().toString());
        // allotted only: its transit step is still to come, whatever the card showed before
        assertFalse(((ImageView) vehicles.getChildAt(0).findViewById(R.id.img_intransit)).getDrawable() instanceof ColorDrawable);
    }

    @Test
    public void refusalsOnceAllotted() throws Exception {
        // Once a vehicle is allotted, both cancelling and tracking are refused.
        allotAndStart(second);
        card(0).findViewById(R.id.btn_cancelOrder).performClick();
        Ui.press(DialogInterface.BUTTON_POSITIVE);
        // The confirm dialog still appears; the refusal then comes as an alert naming the booking.
        assertEquals("Booking " + second + " has a vehicle allotted and can't be cancelled", Ui.alert());
        Ui.press(DialogInterface.BUTTON_POSITIVE);

        RecyclerView vehicles = showVehicles();
        // Tracking before any location was captured shows an alert instead of starting the map.
        vehicles.getChildAt(0).findViewById(R.id.btn_trackorder).performClick();
        assertEquals("No location has been sent for this order yet", Ui.alert());
    }

    /** The booking paid, allotted by the officer to an approved vehicle, accepted and started by its driver. */
    private String allotAndStart(String bookingId) throws Exception {
        // One JsonObject is reused: with only bookingId it is the markPaid body, then with
        // vehicleRegId added it becomes the allot body.
        JsonObject paid = new JsonObject();
        paid.addProperty("bookingId", bookingId);
        Server.admin("markPaid", paid);
        // The driver number given for the vehicle here is the one that accepts the order below.
        String vehicle = Owners.vehicle(Owners.signedIn("9988776655", "1357"), "AP16TA1234", "9876500001");
        Owners.bringTo(vehicle, 7);
        paid.addProperty("vehicleRegId", vehicle);
        String tracking = Server.admin("allot", paid).get("orderTrackingId").getAsString();
        AcceptRejectOrderRequest accept = new AcceptRejectOrderRequest();
        accept.setBookingId(bookingId);
        accept.setMobileNo("9876500001");
        // Type "A" is sent as the driver's acceptance.
        accept.setType("A");
        DriverApiClient.getClient().create(DriverAPIInterface.class).acceptOrRejectOrder(accept).execute();
        TripStartRequest start = new TripStartRequest();
        start.setBookingId(bookingId);
        start.setOrderTrackingId(tracking);
        // The trip flag is sent as the string "true".
        start.setTripFlag("true");
        ApiClient.getClient().create(DriverAPIInterface.class).startTrip(start).execute();
        // After the reload, the status shown stays "allotted" even though the trip has started.
        landing.cancelOrder();
        Ui.waitFor("the reloaded orders", () -> orders().getAdapter() != null && text(0, R.id.status).equals("allotted"));
        return tracking;
    }

    /** The first order's "Vehicles" button: the allotments, on VieworderSubdataFragment. */
    private RecyclerView showVehicles() throws Exception {
        // The card's Vehicles button replaces the content with VieworderSubdataFragment, whose
        // list also has the id rv_orders. After this, orders() would find the vehicle list.
        card(0).findViewById(R.id.btn_indetail).performClick();
        Ui.idle();
        assertTrue(landing.getSupportFragmentManager().findFragmentById(R.id.content) instanceof VieworderSubdataFragment);
        RecyclerView vehicles = (RecyclerView) landing.findViewById(R.id.rv_orders);
        // Waits for exactly one laid-out row, since a later allotment's card lies off screen.
        Ui.waitFor("the vehicles", () -> vehicles.getChildCount() == 1);
        return vehicles;
    }

    private RecyclerView orders() {
        return (RecyclerView) landing.findViewById(R.id.rv_orders);
    }

    /**
     * findViewHolderForAdapterPosition returns null until that row is laid out and bound, hence
     * the wait before reading it.
     */
    private android.view.View card(int position) throws Exception {
        Ui.waitFor("card " + position, () -> orders().findViewHolderForAdapterPosition(position) != null);
        return orders().findViewHolderForAdapterPosition(position).itemView;
    }

    private String text(int position, int id) throws Exception {
        return ((TextView) card(position).findViewById(id)).getText().toString();
    }

    /**
     * Scans every stored booking for a matching id and returns null when none matches.
     */
    public static JsonObject booking(String bookingId) throws Exception {
        for (com.google.gson.JsonElement booking : Server.admin("bookings", new JsonObject()).getAsJsonArray("dataList")) {
            if (booking.getAsJsonObject().get("bookingId").getAsString().equals(bookingId)) {
                return booking.getAsJsonObject();
            }
        }
        return null;
    }
}
