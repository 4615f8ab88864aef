/*
 * Part of the back-end stand-in (see Backend): a customer's orders with their allotments,
 * cancelling, the tracked position, and grievances.
 */
package com.rentatix.sandtaxi.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class Orders {

    private final Store store;

    Orders(Store store) {
        this.store = store;
    }

    void register() {
        Backend.rest("getCustomerBookingOrders", this::orders);
        Backend.rest("cancelCustomerBookingOrders", this::cancel);
        Backend.rest("vehicle/driver/showCurentLocation", this::location);
        Backend.rest("getGrievanceCategory", body -> {
            List<Map<String, ?>> rows = new ArrayList<>();
            rows.add(category("0", "Select Category"));
            for (JsonElement c : store.seed.getAsJsonArray("grievanceCategories")) {
                rows.add(category(Store.text(c.getAsJsonObject(), "id"), Store.text(c.getAsJsonObject(), "typeName")));
            }
            return Answers.data("dataList", rows);
        });
        Backend.rest("saveGrievance", this::saveGrievance);
        Backend.admin("grievances", body -> Answers.data("dataList", store.grievances));
    }

    private static Map<String, ?> category(String id, String typeName) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("id", id);
        row.put("typeName", typeName);
        return row;
    }

    /** The customer's bookings, newest first, each with its allotments. */
    private Object orders(JsonObject body) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Store.Booking booking : store.bookings) {
            if (booking.mobileNo.equals(Store.text(body, "mobileNo"))) {
                rows.add(0, order(booking));
            }
        }
        if (rows.isEmpty()) {
            return Answers.status(300, "You have no orders yet");
        }
        return Answers.data("dataList", rows);
    }

    private Map<String, Object> order(Store.Booking booking) {
        JsonObject reach = Store.find(store.seed.getAsJsonArray("sandReaches"), booking.sandReachId);
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("bookingId", booking.bookingId);
        row.put("quantityId", Store.text(Store.find(store.seed.getAsJsonArray("quantities"), booking.quantityId), "name"));
        row.put("customerName", booking.customerName);
        row.put("mobileNo", booking.mobileNo);
        row.put("paymentAmount", String.valueOf(booking.amount));
        row.put("distance", Store.text(reach, "distanceKm") + " km");
        row.put("statusName", booking.status);
        row.put("sandReachId", booking.sandReachId);
        row.put("districtId", booking.districtId);
        row.put("customerId", booking.mobileNo);
        List<Map<String, Object>> allotments = new ArrayList<>();
        for (Store.Allotment allotment : booking.allotments) {
            allotments.add(allotment(booking, allotment));
        }
        row.put("subDataList", allotments);
        return row;
    }

    private static Map<String, Object> allotment(Store.Booking booking, Store.Allotment allotment) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("customer_vehicle_allotment_id", allotment.allotmentId);
        row.put("order_tracking_id", allotment.orderTrackingId);
        row.put("vehicle_reg_id", allotment.vehicleRegId);
        row.put("vehicle_no", allotment.vehicleNo);
        row.put("trolly_no", allotment.trollyNo);
        row.put("sandReachId", booking.sandReachId);
        row.put("districtId", booking.districtId);
        row.put("status_id", allotment.statusId);
        row.put("status_name", statusName(allotment.statusId));
        row.put("vehicle_mobile_no", allotment.driverMobile);
        row.put("allocated_date", allotment.allocatedDate);
        row.put("delivered_date", allotment.deliveredDate);
        row.put("order_tracking_flag", allotment.tripStarted && !allotment.statusId.equals("4"));
        return row;
    }

    static String statusName(String statusId) {
        switch (statusId) {
            case "11":
                return "On the way";
            case "4":
                return "Delivered";
            default:
                return "Allotted";
        }
    }

    /** Cancels a booking of the customer that no vehicle has been allotted yet. */
    private Object cancel(JsonObject body) {
        for (Store.Booking booking : store.bookings) {
            if (booking.bookingId.equals(Store.text(body, "bookingId")) && booking.mobileNo.equals(Store.text(body, "customerId"))) {
                if (!booking.allotments.isEmpty()) {
                    return Answers.status(300, "Booking " + booking.bookingId + " has a vehicle allotted and can't be cancelled");
                }
                if (!booking.status.equals("unpaid") && !booking.status.equals("paid")) {
                    return Answers.status(300, "Booking " + booking.bookingId + " is " + booking.status);
                }
                booking.status = "cancelled";
                return Answers.status(200, "Booking " + booking.bookingId + " cancelled");
            }
        }
        return Answers.status(300, "No such booking of yours");
    }

    /** The last position the driver's phone sent for the allotment. */
    private Object location(JsonObject body) {
        Store.Allotment allotment = store.allotment(Store.text(body, "orderTrackingId"));
        if (allotment == null || allotment.latLong == null) {
            return Answers.status(300, "No location has been sent for this order yet");
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("latLong", allotment.latLong);
        return Answers.data("data", data);
    }

    /** Stores a grievance that names its category and describes it, under a new number. */
    private Object saveGrievance(JsonObject body) {
        String category = Store.text(body, "grievanceCategory");
        String description = Store.text(body, "grievanceDescription");
        if (category == null || category.equals("0")) {
            return Answers.status(300, "Choose the grievance's category");
        }
        if (description == null || description.trim().isEmpty()) {
            return Answers.status(300, "Describe the grievance");
        }
        Map<String, String> grievance = new LinkedHashMap<>();
        grievance.put("grievanceId", "GR" + store.next());
        for (Map.Entry<String, JsonElement> field : body.entrySet()) {
            grievance.put(field.getKey(), field.getValue().isJsonNull() ? null : field.getValue().getAsString());
        }
        store.grievances.add(grievance);
        return Answers.status(200, "Your grievance is registered as " + grievance.get("grievanceId"));
    }
}
