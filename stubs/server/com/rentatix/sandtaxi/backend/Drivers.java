/*
 * Part of the back-end stand-in (see Backend): the driver's sign-in, the allotments of the
 * driver's vehicle, accepting or rejecting them, the trip and its positions, and the officer's
 * allotment of a paid booking to an approved vehicle (admin).
 */
package com.rentatix.sandtaxi.backend;

import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

class Drivers {

    private final Store store;

    Drivers(Store store) {
        this.store = store;
    }

    void register() {
        Backend.rest("vehicle/driver/loginDetails", this::login);
        Backend.rest("vehicle/driver/currentOrderDetails", this::bookings);
        Backend.rest("vehicle/driver/bookingOrderDetails", this::details);
        Backend.rest("vehicle/driver/acceptOrRejectOrder", this::acceptOrReject);
        Backend.rest("vehicle/driver/startTrip", this::startTrip);
        Backend.rest("vehicle/driver/capturLocation", this::position);
        Backend.rest("vehicle/driver/endTrip", this::endTrip);
        Backend.admin("allot", this::allot);
    }

    private Store.Vehicle vehicleOf(String driverMobile) {
        for (Store.Vehicle vehicle : store.vehicles) {
            if (vehicle.mobileNumber.equals(driverMobile)) {
                return vehicle;
            }
        }
        return null;
    }

    private Object login(JsonObject body) {
        String mobile = Store.text(body, "mobileNo");
        String mpin = Store.text(body, "mpin");
        Store.User driver = store.users("D").get(mobile);
        Store.Vehicle vehicle = vehicleOf(mobile);
        if (driver == null || vehicle == null) {
            return Answers.status(300, mobile + " is not a registered driver");
        }
        if (driver.mpinHash == null) {
            return Answers.status(300, "Set your MPIN first with Forgot MPIN");
        }
        if (mpin == null || !driver.mpinHash.equals(Customers.sha256(mpin))) {
            return Answers.status(300, "Wrong mobile number or MPIN");
        }
        Store.Owner owner = store.owner(String.valueOf(vehicle.ownerId));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("userName", "Driver of " + vehicle.vehicleNumber);
        data.put("districtName", Store.text(Store.find(store.seed.getAsJsonArray("districts"), vehicle.district), "name"));
        data.put("vehicleNo", vehicle.vehicleNumber);
        data.put("roleName", "Driver");
        data.put("sandReachName", Store.text(Store.find(store.seed.getAsJsonArray("sandReaches"), vehicle.sandReach), "name"));
        data.put("vehicleOwnerName", owner.ownerName);
        data.put("vehicleOwnerMobileNo", owner.mobile);
        return Answers.data("data", data);
    }

    /** The allotments of the driver's vehicle that aren't delivered. */
    private Object bookings(JsonObject body) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Store.Booking booking : store.bookings) {
            for (Store.Allotment allotment : booking.allotments) {
                if (allotment.driverMobile.equals(Store.text(body, "mobileNo")) && !allotment.statusId.equals("4")) {
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("bookingId", booking.bookingId);
                    row.put("date", allotment.allocatedDate);
                    row.put("orderTrackingId", allotment.orderTrackingId);
                    row.put("confirmedFlag", String.valueOf(allotment.confirmed));
                    rows.add(row);
                }
            }
        }
        if (rows.isEmpty()) {
            return Answers.status(300, "You have no bookings now");
        }
        return Answers.data("dataList", rows);
    }

    private Store.Booking bookingOf(Store.Allotment allotment) {
        for (Store.Booking booking : store.bookings) {
            if (booking.allotments.contains(allotment)) {
                return booking;
            }
        }
        return null;
    }

    private Object details(JsonObject body) {
        Store.Allotment allotment = store.allotment(Store.text(body, "orderTrackingId"));
        if (allotment == null) {
            return Answers.status(300, "No such booking");
        }
        Store.Booking booking = bookingOf(allotment);
        JsonObject reach = Store.find(store.seed.getAsJsonArray("sandReaches"), booking.sandReachId);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("bookingId", booking.bookingId);
        data.put("customerName", booking.customerName);
        data.put("customerMobileNo", booking.mobileNo);
        data.put("orderTrackingId", allotment.orderTrackingId);
        data.put("deliveryAddress", booking.houseNo + ", " + booking.address + " " + booking.pincode);
        data.put("distance", Store.text(reach, "distanceKm") + " km");
        data.put("status", Orders.statusName(allotment.statusId));
        data.put("sandReachName", Store.text(reach, "name"));
        data.put("statusId", Integer.parseInt(allotment.statusId));
        data.put("tripStartFlag", allotment.tripStarted);
        data.put("otpCode", booking.otpCode);
        return Answers.data("data", data);
    }

    /** Accept: confirmed and on the way (11). Reject: the allotment is freed, with the remarks. */
    private Object acceptOrReject(JsonObject body) {
        Store.Booking booking = store.booking(Store.text(body, "bookingId"));
        Store.Allotment allotment = null;
        for (Store.Allotment candidate : booking == null ? new ArrayList<Store.Allotment>() : booking.allotments) {
            if (candidate.driverMobile.equals(Store.text(body, "mobileNo")) && !candidate.confirmed) {
                allotment = candidate;
            }
        }
        if (allotment == null) {
            return Answers.status(300, "This booking has no allotment of yours to answer");
        }
        if ("A".equals(Store.text(body, "type"))) {
            allotment.confirmed = true;
            allotment.statusId = "11";
            return Answers.status(200, "Booking " + booking.bookingId + " accepted");
        }
        String remarks = Store.text(body, "remarks");
        if (remarks == null || remarks.trim().isEmpty()) {
            return Answers.status(300, "Give the reason for rejecting");
        }
        allotment.remarks = remarks;
        booking.allotments.remove(allotment);
        booking.rejected.add(allotment);
        if (booking.allotments.isEmpty()) {
            booking.status = "paid";
        }
        return Answers.status(200, "Booking " + booking.bookingId + " rejected");
    }

    private Object startTrip(JsonObject body) {
        Store.Allotment allotment = store.allotment(Store.text(body, "orderTrackingId"));
        if (allotment == null || !allotment.confirmed || !allotment.statusId.equals("11") || allotment.tripStarted) {
            return Answers.status(300, "This trip can't be started");
        }
        allotment.tripStarted = true;
        return Answers.status(200, "Trip started");
    }

    /** The last position of a running trip, which the customer's map shows. */
    private Object position(JsonObject body) {
        Store.Allotment allotment = store.allotment(Store.text(body, "orderTrackingId"));
        String latLong = Store.text(body, "latLong");
        if (allotment == null || !allotment.tripStarted || latLong == null || !latLong.contains("~")) {
            return Answers.status(300, "No trip is running for this order");
        }
        allotment.latLong = latLong;
        return Answers.status(200, "Location saved");
    }

    /** The customer's OTP and a photo of the delivered sand end the trip: delivered (4). */
    private Object endTrip(JsonObject body) {
        Store.Allotment allotment = store.allotment(Store.text(body, "orderTrackingId"));
        if (allotment == null || !allotment.tripStarted) {
            return Answers.status(300, "No trip is running for this order");
        }
        Store.Booking booking = bookingOf(allotment);
        String otp = Store.text(body, "otpCode");
        if (otp == null || !otp.matches("[0-9]+") || Integer.parseInt(otp) != booking.otpCode) {
            return Answers.status(300, "Wrong OTP");
        }
        String image = Store.text(body, "vehicleDeliveryImage");
        if (image == null || image.trim().isEmpty()) {
            return Answers.status(300, "A photo of the delivered sand is needed");
        }
        allotment.deliveryImage = image;
        allotment.statusId = "4";
        allotment.tripStarted = false;
        allotment.deliveredDate = today();
        boolean all = true;
        for (Store.Allotment other : booking.allotments) {
            all &= other.statusId.equals("4");
        }
        if (all) {
            booking.status = "delivered";
        }
        return Answers.status(200, "Trip ended");
    }

    /** The officer's step: a paid booking allotted to an approved vehicle and its driver (14). */
    private Object allot(JsonObject body) {
        Store.Booking booking = store.booking(Store.text(body, "bookingId"));
        Store.Vehicle vehicle = store.vehicle(Store.text(body, "vehicleRegId"));
        if (booking == null || !(booking.status.equals("paid") || booking.status.equals("allotted"))) {
            return Answers.status(300, "The booking is not paid");
        }
        if (vehicle == null || vehicle.statusId != 7) {
            return Answers.status(300, "The vehicle is not approved");
        }
        Store.Allotment allotment = new Store.Allotment();
        allotment.allotmentId = "AL" + store.next();
        allotment.orderTrackingId = "OT" + store.next();
        allotment.vehicleRegId = String.valueOf(vehicle.vehicleRegId);
        allotment.vehicleNo = vehicle.vehicleNumber;
        allotment.trollyNo = vehicle.trollyNo;
        allotment.driverMobile = vehicle.mobileNumber;
        allotment.allocatedDate = today();
        booking.allotments.add(allotment);
        booking.status = "allotted";
        Map<String, Object> answer = Answers.status(200, "Allotted");
        answer.put("orderTrackingId", allotment.orderTrackingId);
        return answer;
    }

    private static String today() {
        return new SimpleDateFormat("dd/MM/yyyy", Locale.US).format(new Date());
    }
}
