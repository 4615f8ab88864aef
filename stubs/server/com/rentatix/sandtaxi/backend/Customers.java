/*
 * Part of the back-end stand-in (see Backend): a customer's sign-up and sign-in, the booking
 * cascade, bookings and the payment gateway's page.
 */
package com.rentatix.sandtaxi.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

class Customers {

    static final String PAYMENT_PAGE = "https://portal.example/rest/payment";

    private final Store store;

    Customers(Store store) {
        this.store = store;
    }

    void register() {
        Backend.rest("sendMobileOTP", this::sendMobileOtp);
        Backend.rest("registerCustomer", this::registerCustomer);
        Backend.rest("getUsageTypesBasedOnRole", this::usageTypes);
        Backend.rest("getQuantityDetailsForSandBookLimit", this::quantities);
        Backend.rest("getBookingChargeAmount", this::amount);
        Backend.rest("bookSand", this::bookSand);
        Backend.rest("payment", this::paymentPage);
        Backend.admin("markPaid", body -> {
            Store.Booking booking = store.booking(Store.text(body, "bookingId"));
            if (booking == null || !booking.status.equals("unpaid")) {
                return Answers.status(300, "No unpaid booking " + Store.text(body, "bookingId"));
            }
            booking.status = "paid";
            return Answers.status(200, "Booking " + booking.bookingId + " paid");
        });
        Backend.admin("bookings", body -> Answers.data("dataList", store.bookings));
    }

    /**
     * A registered customer gets otp "0" and the stored MPIN hash; any other number of any user
     * type gets a new OTP, which is kept.
     */
    private Object sendMobileOtp(JsonObject body) {
        String mobile = Store.text(body, "mobileNo");
        String userType = Store.text(body, "userType");
        if (mobile == null || !mobile.matches("[6-9][0-9]{9}") || userType == null) {
            return Answers.status(300, "Invalid mobile number");
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("mobileNo", mobile);
        data.put("roleId", Store.text(store.seed.getAsJsonObject("roles"), userType));
        Store.User user = store.users(userType).get(mobile);
        if (userType.equals("C") && user != null) {
            data.put("otp", "0");
            data.put("mPin", user.mpinHash);
            return Answers.data("data", data);
        }
        String otp = String.valueOf(100000 + store.random.nextInt(900000));
        store.otps.put(userType + mobile, otp);
        data.put("otp", otp);
        data.put("mPin", "");
        Map<String, Object> answer = Answers.data("data", data);
        answer.put("message", "OTP sent to " + mobile);
        return answer;
    }

    /** Registers the customer, or sets a new MPIN, and answers the MPIN's hash. */
    private Object registerCustomer(JsonObject body) {
        String mobile = Store.text(body, "userId");
        String pin = Store.text(body, "originalPin");
        if (mobile == null || !mobile.matches("[6-9][0-9]{9}")) {
            return Answers.status(300, "Invalid mobile number");
        }
        if (pin == null || !pin.matches("[0-9]{4}")) {
            return Answers.status(300, "The MPIN must be 4 digits");
        }
        Store.User user = new Store.User();
        user.mobile = mobile;
        user.mpinHash = sha256(pin);
        store.users("C").put(mobile, user);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("passwordHash", user.mpinHash);
        data.put("userId", mobile);
        Map<String, Object> answer = Answers.data("data", data);
        answer.put("message", "MPIN generated successfully");
        return answer;
    }

    private Object usageTypes(JsonObject body) {
        List<Map<String, ?>> rows = new ArrayList<>();
        for (JsonElement type : store.seed.getAsJsonArray("usageTypes")) {
            JsonObject t = type.getAsJsonObject();
            if (t.getAsJsonArray("roles").toString().contains("\"" + Store.text(body, "roleId") + "\"")) {
                rows.add(Answers.row(Store.text(t, "id"), Store.text(t, "name")));
            }
        }
        return Answers.selectList("Usage Type", rows);
    }

    /**
     * The quantities the customer may still book for the usage type: its limit less what the
     * customer's open bookings of that type hold.
     */
    private Object quantities(JsonObject body) {
        JsonObject usageType = Store.find(store.seed.getAsJsonArray("usageTypes"), Store.text(body, "usageTypeId"));
        if (usageType == null) {
            return Answers.status(300, "Unknown usage type");
        }
        int left = remainingTons(Store.text(body, "mobileNo"), usageType);
        List<Map<String, ?>> rows = new ArrayList<>();
        for (JsonElement quantity : store.seed.getAsJsonArray("quantities")) {
            JsonObject q = quantity.getAsJsonObject();
            if (q.get("tons").getAsInt() <= left) {
                rows.add(Answers.row(Store.text(q, "id"), Store.text(q, "name")));
            }
        }
        if (rows.isEmpty()) {
            return Answers.status(300, "You have already booked your limit of " + Store.text(usageType, "limitTons")
                    + " tons for " + Store.text(usageType, "name") + " use");
        }
        return Answers.selectList("Quantity", rows);
    }

    private int remainingTons(String mobile, JsonObject usageType) {
        int left = usageType.get("limitTons").getAsInt();
        for (Store.Booking booking : store.bookings) {
            if (booking.mobileNo.equals(mobile) && booking.usageTypeId.equals(Store.text(usageType, "id"))
                    && !booking.status.equals("cancelled") && !booking.status.equals("delivered")) {
                left -= booking.tons;
            }
        }
        return left;
    }

    /** The charge: the quantity's tons at the sand reach's rate per ton. */
    private Object amount(JsonObject body) {
        Long amount = charge(body);
        if (amount == null) {
            return Answers.status(300, "Choose a sand reach and a quantity");
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("amount", String.valueOf(amount));
        return Answers.data("data", data);
    }

    private Long charge(JsonObject body) {
        JsonObject reach = Store.find(store.seed.getAsJsonArray("sandReaches"), Store.text(body, "sandReachId"));
        JsonObject quantity = Store.find(store.seed.getAsJsonArray("quantities"), Store.text(body, "quantityId"));
        if (reach == null || quantity == null) {
            return null;
        }
        return quantity.get("tons").getAsLong() * reach.get("ratePerTon").getAsLong();
    }

    /** Stores an unpaid booking for the customer's mobile number, within the customer's limit. */
    private Object bookSand(JsonObject body) {
        Long amount = charge(body);
        JsonObject usageType = Store.find(store.seed.getAsJsonArray("usageTypes"), Store.text(body, "usageTypeId"));
        String mobile = Store.text(body, "mobileNo");
        if (amount == null || usageType == null || store.users("C").get(mobile) == null) {
            return Answers.status(300, "The booking is incomplete");
        }
        JsonObject quantity = Store.find(store.seed.getAsJsonArray("quantities"), Store.text(body, "quantityId"));
        if (quantity.get("tons").getAsInt() > remainingTons(mobile, usageType)) {
            return Answers.status(300, "The quantity is over your limit for " + Store.text(usageType, "name") + " use");
        }
        Store.Booking booking = new Store.Booking();
        booking.bookingId = "BK" + store.next();
        booking.mobileNo = mobile;
        booking.customerName = Store.text(body, "customerName");
        booking.address = Store.text(body, "address");
        booking.houseNo = Store.text(body, "houseNo");
        booking.pincode = Store.text(body, "pincode");
        booking.emailId = Store.text(body, "emailId");
        booking.alterNateMobileNo = Store.text(body, "alterNateMobileNo");
        booking.dateOfDelivery = Store.text(body, "dateOfDelivery");
        booking.districtId = Store.text(body, "districtId");
        booking.mandalId = Store.text(body, "mandalId");
        booking.villageId = Store.text(body, "villageId");
        booking.sandReachId = Store.text(body, "sandReachId");
        booking.usageTypeId = Store.text(body, "usageTypeId");
        booking.quantityId = Store.text(body, "quantityId");
        booking.tons = quantity.get("tons").getAsInt();
        booking.amount = amount;
        booking.paymentToken = UUID.randomUUID().toString();
        booking.otpCode = 1000 + store.random.nextInt(9000);
        store.bookings.add(booking);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("bookingId", booking.bookingId);
        data.put("paymentUrl", PAYMENT_PAGE);
        data.put("paymentEncryptedRequestParam", booking.paymentToken);
        data.put("paymentJspUrl", PAYMENT_PAGE);
        Map<String, Object> answer = Answers.data("data", data);
        answer.put("message", "Booking " + booking.bookingId + " saved");
        return answer;
    }

    /**
     * The payment gateway's page for the posted token. The gateway is a billing service and this
     * is its stand-in: it takes no payment, and the booking stays unpaid.
     */
    private Object paymentPage(JsonObject body) {
        String token = Store.text(body, "encRequest");
        for (Store.Booking booking : store.bookings) {
            if (booking.paymentToken.equals(token)) {
                return page("Booking " + booking.bookingId, booking.amount, booking.status);
            }
        }
        for (Store.Vehicle vehicle : store.vehicles) {
            if (vehicle.paymentToken.equals(token)) {
                JsonObject district = Store.find(store.seed.getAsJsonArray("districts"), vehicle.district);
                return page("Registration fee of vehicle " + vehicle.vehicleNumber,
                        district.get("vehicleRegistrationAmount").getAsLong(), vehicle.statusId == 2 || vehicle.statusId == 7 || vehicle.statusId == 5 ? "paid" : "unpaid");
            }
        }
        return "<html><body><p>Unknown payment request.</p></body></html>";
    }

    private static String page(String what, long amount, String status) {
        return "<html><body><h3>" + what + "</h3><p>Amount: Rs. " + amount + "</p><p>Status: " + status
                + "</p><p>This payment gateway is a stand-in: no payment can be made here.</p></body></html>";
    }

    static String sha256(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
