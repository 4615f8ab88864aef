/*
 * Part of the back-end stand-in (see Backend): the one in-memory store behind all three hosts,
 * filled from seed.json, and the calls that read it.
 */
package com.rentatix.sandtaxi.backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class Store {

    JsonObject seed;
    /** The registered users of each user type ("C", "V", "D"): mobile number to user. */
    final Map<String, Map<String, User>> users = new HashMap<>();
    /** The last OTP sent to each user type and mobile number. */
    final Map<String, String> otps = new HashMap<>();
    final List<Booking> bookings = new ArrayList<>();
    private int sequence;
    final SecureRandom random = new SecureRandom();

    static class User {
        String mobile;
        String mpinHash;
    }

    /** A vehicle owner, by the keys the owner's sign-up sends. */
    static class Owner extends User {
        int id;
        String ownerName;
        String address;
        String pincode;
        String district;
        String mandal;
        String village;
        String bankId;
        String bankBranchId;
        String bankAccountNo;
        String bankAccountHolderName;
        String ifscCode;
        transient byte[] passbook;
    }

    final List<Owner> owners = new ArrayList<>();

    /**
     * A registered vehicle: status 1 to be verified, -1 verified (fee to pay), -2 rejected,
     * 2 paid, 7 approved, 5 on hold.
     */
    static class Vehicle {
        int vehicleRegId;
        int ownerId;
        String mobileNumber;
        String vehicleNumber;
        String chassisNumber;
        String trollyNo;
        String vehicleMarker;
        String vehicleModel;
        String district;
        String mandal;
        String village;
        String sandReach;
        int statusId = 1;
        String remarks = "";
        String paymentToken;
        final List<Document> documents = new ArrayList<>();
    }

    static class Document {
        String documentId;
        String name;
        String expiryDate;
        transient byte[] image;
    }

    final List<Vehicle> vehicles = new ArrayList<>();

    Booking booking(String bookingId) {
        for (Booking booking : bookings) {
            if (booking.bookingId.equals(bookingId)) {
                return booking;
            }
        }
        return null;
    }

    Owner owner(String id) {
        for (Owner owner : owners) {
            if (String.valueOf(owner.id).equals(id)) {
                return owner;
            }
        }
        return null;
    }

    Vehicle vehicle(String vehicleRegId) {
        for (Vehicle vehicle : vehicles) {
            if (String.valueOf(vehicle.vehicleRegId).equals(vehicleRegId)) {
                return vehicle;
            }
        }
        return null;
    }

    static class Booking {
        String bookingId;
        String mobileNo;
        String customerName;
        String address;
        String houseNo;
        String pincode;
        String emailId;
        String alterNateMobileNo;
        String dateOfDelivery;
        String districtId;
        String mandalId;
        String villageId;
        String sandReachId;
        String usageTypeId;
        String quantityId;
        int tons;
        long amount;
        String status = "unpaid";
        String paymentToken;
        /** The OTP the customer gives the driver at delivery. */
        int otpCode;
        final List<Allotment> allotments = new ArrayList<>();
        /** Allotments their drivers rejected, with the remarks. */
        final List<Allotment> rejected = new ArrayList<>();
    }

    /** A vehicle sent with (part of) a booking: status 14 allotted, 11 on the way, 4 delivered. */
    static class Allotment {
        String allotmentId;
        String orderTrackingId;
        String vehicleRegId;
        String vehicleNo;
        String trollyNo;
        String driverMobile;
        String statusId = "14";
        String allocatedDate;
        String deliveredDate = "";
        boolean confirmed;
        boolean tripStarted;
        String latLong;
        String remarks;
        String deliveryImage;
    }

    final List<Map<String, String>> grievances = new ArrayList<>();

    Store() {
        reset();
    }

    /** Back to the seed data alone. */
    void reset() {
        seed = new Gson().fromJson(new InputStreamReader(Store.class.getResourceAsStream("/seed.json"),
                StandardCharsets.UTF_8), JsonObject.class);
        users.clear();
        otps.clear();
        bookings.clear();
        grievances.clear();
        owners.clear();
        vehicles.clear();
        sequence = 1000;
    }

    /** The allotment with the given tracking id, or null. */
    Allotment allotment(String orderTrackingId) {
        for (Booking booking : bookings) {
            for (Allotment allotment : booking.allotments) {
                if (allotment.orderTrackingId.equals(orderTrackingId)) {
                    return allotment;
                }
            }
        }
        return null;
    }

    int next() {
        return ++sequence;
    }

    Map<String, User> users(String userType) {
        Map<String, User> ofType = users.get(userType);
        if (ofType == null) {
            ofType = new HashMap<>();
            users.put(userType, ofType);
        }
        return ofType;
    }

    void register() {
        Backend.admin("reset", body -> {
            reset();
            return Answers.status(200, "Reset");
        });
        Backend.rest("getDistricts", body -> Answers.selectList("District", rows(seed.getAsJsonArray("districts"))));
        Backend.rest("getDistrictsForVehicleReg", body -> Answers.selectList("District", rows(seed.getAsJsonArray("districts"))));
        Backend.rest("getMandals", this::mandals);
        Backend.rest("getAllActiveMandals", this::mandals);
        Backend.rest("getVillages", this::villages);
        Backend.rest("getAllActiveVillages", this::villages);
    }

    private Object mandals(JsonObject body) {
        JsonObject district = find(seed.getAsJsonArray("districts"), text(body, "districtId"));
        return Answers.selectList("Mandal", rows(district == null ? null : district.getAsJsonArray("mandals")));
    }

    private Object villages(JsonObject body) {
        String mandalId = text(body, "mandalId");
        for (JsonElement district : seed.getAsJsonArray("districts")) {
            JsonObject mandal = find(district.getAsJsonObject().getAsJsonArray("mandals"), mandalId);
            if (mandal != null) {
                return Answers.selectList("Village", rows(mandal.getAsJsonArray("villages")));
            }
        }
        return Answers.selectList("Village", rows(null));
    }

    /** The row of an array whose "id" is the given one, or null. */
    static JsonObject find(JsonArray array, String id) {
        if (array != null && id != null) {
            for (JsonElement element : array) {
                if (id.equals(text(element.getAsJsonObject(), "id"))) {
                    return element.getAsJsonObject();
                }
            }
        }
        return null;
    }

    static List<Map<String, ?>> rows(JsonArray array) {
        List<Map<String, ?>> rows = new ArrayList<>();
        if (array != null) {
            for (JsonElement element : array) {
                rows.add(Answers.row(text(element.getAsJsonObject(), "id"), text(element.getAsJsonObject(), "name")));
            }
        }
        return rows;
    }

    static String text(JsonObject object, String key) {
        JsonElement value = object == null ? null : object.get(key);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }
}
