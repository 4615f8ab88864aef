/*
 * Part of the back-end stand-in (see Backend): owners' vehicles with their documents and drivers,
 * their status, the registration fee, and the officer's and the bank's calls (admin).
 */
package com.rentatix.sandtaxi.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

class Vehicles {

    private final Store store;

    Vehicles(Store store) {
        this.store = store;
    }

    void register() {
        Backend.rest("getVehicleRegistrationAmount", body -> {
            JsonObject district = Store.find(store.seed.getAsJsonArray("districts"), Store.text(body, "districtId"));
            if (district == null) {
                return Answers.status(300, "Choose a district");
            }
            Map<String, Object> amount = new LinkedHashMap<>();
            amount.put("amount", Store.text(district, "vehicleRegistrationAmount"));
            return Answers.data("amountBean", amount);
        });
        Backend.rest("getVehicleRegDocList", body -> {
            List<Map<String, ?>> rows = new ArrayList<>();
            for (JsonElement kind : store.seed.getAsJsonArray("documentKinds")) {
                Map<String, Object> row = Answers.row(Store.text(kind.getAsJsonObject(), "id"), Store.text(kind.getAsJsonObject(), "name"));
                row.put("label", Store.text(kind.getAsJsonObject(), "label"));
                rows.add(row);
            }
            return Answers.data("dataList", rows);
        });
        Backend.rest("checkForVehicleNumberExistance", body -> taken(body, "vehicleNumber", "The vehicle number"));
        Backend.rest("checkForVehicleChassisNoExistance", body -> taken(body, "chassisNumber", "The chassis number"));
        Backend.rest("registerVehicle", this::registerVehicle);
        Backend.rest("updateVehicleDetailsByOwner", this::update);
        Backend.rest("getRegisteredVehiclesByOwner", this::list);
        Backend.rest("holdKeepVehicleStatus", this::holdOrActivate);
        Backend.rest("getVehicleDetails", this::details);
        Backend.rest("vehicleMakePaymentService", this::payment);
        Backend.rest("document/", body -> {
            String[] ids = Store.text(body, "path").replaceAll("^document/|\\.png$", "").split("-");
            Store.Vehicle vehicle = store.vehicle(ids[0]);
            for (Store.Document document : vehicle == null ? new ArrayList<Store.Document>() : vehicle.documents) {
                if (document.documentId.equals(ids[ids.length - 1])) {
                    return document.image;
                }
            }
            return new byte[0];
        });
        Backend.admin("verifyVehicle", body -> move(body, 1, -1, "verified"));
        Backend.admin("rejectVehicle", body -> move(body, 1, -2, "rejected"));
        Backend.admin("approveVehicle", body -> move(body, 2, 7, "approved"));
        Backend.admin("confirmVehiclePayment", body -> move(body, -1, 2, "paid"));
        Backend.admin("vehicles", body -> Answers.data("dataList", store.vehicles));
    }

    /** 200 and "already" when another vehicle than vehicleRegId has the value of the key. */
    private Object taken(JsonObject body, String key, String what) {
        String value = Store.text(body, key);
        for (Store.Vehicle vehicle : store.vehicles) {
            String theirs = key.equals("vehicleNumber") ? vehicle.vehicleNumber : vehicle.chassisNumber;
            if (theirs.equalsIgnoreCase(value) && !String.valueOf(vehicle.vehicleRegId).equals(Store.text(body, "vehicleRegId"))) {
                return Answers.status(200, what + " " + value + " is already registered");
            }
        }
        return Answers.status(300, what + " " + value + " is free");
    }

    private Object registerVehicle(JsonObject body) {
        Store.Vehicle vehicle = new Store.Vehicle();
        String refused = fill(vehicle, body);
        if (refused != null) {
            return Answers.status(300, refused);
        }
        vehicle.vehicleRegId = store.next();
        vehicle.paymentToken = UUID.randomUUID().toString();
        store.vehicles.add(vehicle);
        Store.User driver = new Store.User();
        driver.mobile = vehicle.mobileNumber;
        store.users("D").put(driver.mobile, driver);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("paymentEncryptedRequestParam", vehicle.paymentToken);
        data.put("paymentUrl", Customers.PAYMENT_PAGE);
        data.put("paymentJspUrl", Customers.PAYMENT_PAGE);
        data.put("vehicleRegistrationId", String.valueOf(vehicle.vehicleRegId));
        data.put("vehicleNo", vehicle.vehicleNumber);
        data.put("vehicleRegDocMap", new LinkedHashMap<>());
        Map<String, Object> answer = Answers.data("data", data);
        answer.put("message", "Vehicle " + vehicle.vehicleNumber + " registered; it will be verified");
        return answer;
    }

    /** Takes the fields a registration or an edit sends; answers why they are refused, or null. */
    private String fill(Store.Vehicle vehicle, JsonObject body) {
        String ownerId = Store.text(body, "vehicleOwnerId");
        if (store.owner(ownerId) == null) {
            return "No such owner";
        }
        for (Store.Vehicle other : store.vehicles) {
            if (other != vehicle && (other.vehicleNumber.equalsIgnoreCase(Store.text(body, "vehicleNumber"))
                    || other.chassisNumber.equalsIgnoreCase(Store.text(body, "chassisNumber")))) {
                return "The vehicle or chassis number is already registered";
            }
        }
        String mobile = Store.text(body, "mobileNumber");
        if (mobile == null || !mobile.matches("[6-9][0-9]{9}")
                || (store.users("D").containsKey(mobile) && !mobile.equals(vehicle.mobileNumber))) {
            return "The driver's mobile number is invalid or already registered";
        }
        List<Store.Document> documents = new ArrayList<>();
        for (JsonElement element : body.has("vehicleRegDoucumentsDTO") ? body.getAsJsonArray("vehicleRegDoucumentsDTO") : new com.google.gson.JsonArray()) {
            JsonObject dto = element.getAsJsonObject();
            Store.Document document = new Store.Document();
            document.documentId = Store.text(dto, "document_id");
            document.name = Store.text(dto, "vehicleDocName");
            document.expiryDate = Store.text(dto, "expiryDate");
            String image = Store.text(dto, "vehicleDocBase64");
            document.image = image == null || image.isEmpty() ? null : Base64.getMimeDecoder().decode(image);
            for (Store.Document old : vehicle.documents) {
                if (document.image == null && old.documentId.equals(document.documentId)) {
                    document.image = old.image;
                }
            }
            if (document.image == null || document.expiryDate == null || document.expiryDate.isEmpty()) {
                return "Each document needs a photo and a valid up to date";
            }
            documents.add(document);
        }
        if (documents.size() < store.seed.getAsJsonArray("documentKinds").size()) {
            return "Every document is needed";
        }
        vehicle.ownerId = Integer.parseInt(ownerId);
        vehicle.mobileNumber = mobile;
        vehicle.vehicleNumber = Store.text(body, "vehicleNumber");
        vehicle.chassisNumber = Store.text(body, "chassisNumber");
        vehicle.trollyNo = Store.text(body, "trollyNo");
        vehicle.vehicleMarker = Store.text(body, "vehicleMarker");
        vehicle.vehicleModel = Store.text(body, "vehicleModel");
        vehicle.district = Store.text(body, "district");
        vehicle.mandal = Store.text(body, "mandal");
        vehicle.village = Store.text(body, "village");
        vehicle.sandReach = Store.text(body, "sandReach");
        vehicle.documents.clear();
        vehicle.documents.addAll(documents);
        return null;
    }

    /** An owner's edit: the vehicle goes back to be verified. */
    private Object update(JsonObject body) {
        Store.Vehicle vehicle = store.vehicle(Store.text(body, "vehicleRegId"));
        if (vehicle == null || !String.valueOf(vehicle.ownerId).equals(Store.text(body, "vehicleOwnerId"))) {
            return Answers.status(300, "No such vehicle of yours");
        }
        String oldDriver = vehicle.mobileNumber;
        String refused = fill(vehicle, body);
        if (refused != null) {
            return Answers.status(300, refused);
        }
        if (!oldDriver.equals(vehicle.mobileNumber)) {
            Store.User driver = store.users("D").remove(oldDriver);
            driver.mobile = vehicle.mobileNumber;
            store.users("D").put(driver.mobile, driver);
        }
        vehicle.statusId = 1;
        return Answers.status(200, "Vehicle " + vehicle.vehicleNumber + " updated; it will be verified again");
    }

    static String statusName(int statusId) {
        switch (statusId) {
            case -1:
                return "Verified, fee to pay";
            case -2:
                return "Rejected";
            case 2:
                return "Paid";
            case 7:
                return "Approved";
            case 5:
                return "On hold";
            default:
                return "To be verified";
        }
    }

    private Object list(JsonObject body) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Store.Vehicle vehicle : store.vehicles) {
            if (String.valueOf(vehicle.ownerId).equals(Store.text(body, "loginUserId"))) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("vehicleRegId", String.valueOf(vehicle.vehicleRegId));
                row.put("statusId", String.valueOf(vehicle.statusId));
                row.put("statusName", statusName(vehicle.statusId));
                row.put("remarks", vehicle.remarks);
                row.put("mobileNumber", vehicle.mobileNumber);
                row.put("trollyNo", vehicle.trollyNo);
                row.put("sandReachName", Store.text(Store.find(store.seed.getAsJsonArray("sandReaches"), vehicle.sandReach), "name"));
                row.put("vehicleFreeStatus", onTrip(vehicle) ? "On a trip" : "Free");
                row.put("vehicleNumber", vehicle.vehicleNumber);
                rows.add(row);
            }
        }
        return rows.isEmpty() ? Answers.status(300, "No vehicles registered") : Answers.data("dataList", rows);
    }

    private boolean onTrip(Store.Vehicle vehicle) {
        for (Store.Booking booking : store.bookings) {
            for (Store.Allotment allotment : booking.allotments) {
                if (allotment.vehicleRegId.equals(String.valueOf(vehicle.vehicleRegId)) && allotment.tripStarted && !allotment.statusId.equals("4")) {
                    return true;
                }
            }
        }
        return false;
    }

    /** An approved vehicle (7) can be held (5), and a held one made active again (7). */
    private Object holdOrActivate(JsonObject body) {
        Store.Vehicle vehicle = store.vehicle(Store.text(body, "vehicleRegId"));
        String asked = Store.text(body, "status");
        if (vehicle == null || !String.valueOf(vehicle.ownerId).equals(Store.text(body, "loginUserId"))) {
            return Answers.status(300, "No such vehicle of yours");
        }
        if (("5".equals(asked) && vehicle.statusId == 7) || ("7".equals(asked) && vehicle.statusId == 5)) {
            vehicle.statusId = Integer.parseInt(asked);
            return Answers.status(200, "Vehicle " + vehicle.vehicleNumber + " is " + statusName(vehicle.statusId).toLowerCase());
        }
        return Answers.status(300, "Vehicle " + vehicle.vehicleNumber + " is " + statusName(vehicle.statusId).toLowerCase()
                + " and can't be moved to " + statusName(asked == null ? 0 : Integer.parseInt(asked)).toLowerCase());
    }

    private Object details(JsonObject body) {
        Store.Vehicle vehicle = store.vehicle(Store.text(body, "vehicleRegId"));
        if (vehicle == null) {
            return Answers.status(300, "No such vehicle");
        }
        JsonObject district = Store.find(store.seed.getAsJsonArray("districts"), vehicle.district);
        JsonObject mandal = district == null ? null : Store.find(district.getAsJsonArray("mandals"), vehicle.mandal);
        JsonObject village = mandal == null ? null : Store.find(mandal.getAsJsonArray("villages"), vehicle.village);
        Map<String, Object> dto = new LinkedHashMap<>();
        dto.put("vehicleRegId", vehicle.vehicleRegId);
        dto.put("vehicleOwnerId", vehicle.ownerId);
        dto.put("vehicleNo", vehicle.vehicleNumber);
        dto.put("chassisNumber", vehicle.chassisNumber);
        dto.put("mobileNumber", vehicle.mobileNumber);
        dto.put("vehicleModel", vehicle.vehicleModel);
        dto.put("trollyNo", vehicle.trollyNo);
        dto.put("vehicleMaker", vehicle.vehicleMarker);
        dto.put("districtId", Integer.valueOf(vehicle.district));
        dto.put("districtName", Store.text(district, "name"));
        dto.put("mandalId", Integer.valueOf(vehicle.mandal));
        dto.put("mandalName", Store.text(mandal, "name"));
        dto.put("villageId", Integer.valueOf(vehicle.village));
        dto.put("villageName", Store.text(village, "name"));
        dto.put("sandReachId", Integer.valueOf(vehicle.sandReach));
        dto.put("sandReachName", Store.text(Store.find(store.seed.getAsJsonArray("sandReaches"), vehicle.sandReach), "name"));
        dto.put("statusId", vehicle.statusId);
        dto.put("vehicleStatus", statusName(vehicle.statusId));
        dto.put("remarks", vehicle.remarks);
        List<Map<String, Object>> documents = new ArrayList<>();
        for (Store.Document document : vehicle.documents) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("documentId", Integer.valueOf(document.documentId));
            row.put("doumentName", document.name);
            row.put("expiryDate", document.expiryDate);
            row.put("documentFullPath", "https://portal.example/rest/document/" + vehicle.vehicleRegId + "-" + document.documentId + ".png");
            documents.add(row);
        }
        dto.put("vehicleRegDocsInfoList", documents);
        return Answers.data("vehicleRegDetailsRestDTO", dto);
    }

    /** The payment fields of a verified vehicle's registration fee. */
    private Object payment(JsonObject body) {
        Store.Vehicle vehicle = store.vehicle(Store.text(body, "vehicleRegId"));
        if (vehicle == null || vehicle.statusId != -1) {
            return Answers.status(300, "This vehicle has no fee to pay");
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("paymentEncryptedRequestParam", vehicle.paymentToken);
        data.put("paymentUrl", Customers.PAYMENT_PAGE);
        data.put("paymentJspUrl", Customers.PAYMENT_PAGE);
        data.put("vehicleRegistrationId", String.valueOf(vehicle.vehicleRegId));
        data.put("vehicleNo", vehicle.vehicleNumber);
        return Answers.data("vehiclepaymentresponse", data);
    }

    /** The officer's or the bank's step: from one status to the next. */
    private Object move(JsonObject body, int from, int to, String done) {
        Store.Vehicle vehicle = store.vehicle(Store.text(body, "vehicleRegId"));
        if (vehicle == null || vehicle.statusId != from) {
            return Answers.status(300, "The vehicle is not " + statusName(from).toLowerCase());
        }
        vehicle.statusId = to;
        if (body.has("remarks")) {
            vehicle.remarks = Store.text(body, "remarks");
        }
        return Answers.status(200, "Vehicle " + vehicle.vehicleNumber + " " + done);
    }
}
