/*
 * Part of the back-end stand-in (see Backend): vehicle owners' sign-up, sign-in and profile, the
 * banks, the MPIN reset of owners and drivers, and the vehicle side's sand reaches.
 */
package com.rentatix.sandtaxi.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class Owners {

    private final Store store;

    Owners(Store store) {
        this.store = store;
    }

    void register() {
        Backend.rest("getBanksList", body -> Answers.selectList("Bank", Store.rows(store.seed.getAsJsonArray("banks"))));
        Backend.rest("getBankBranchesList", this::branches);
        Backend.rest("checkForMobileNoExistance", body -> {
            String mobile = Store.text(body, "mobileNumber");
            return store.users(Store.text(body, "userType")).containsKey(mobile)
                    ? Answers.status(200, mobile + " is already registered") : Answers.status(300, mobile + " is free");
        });
        Backend.rest("vehicleOwnerRegister", this::registerOwner);
        Backend.rest("vehicleLogin", this::login);
        Backend.rest("checkUserMobileNoExistanceForForgotPin", body -> store.users(Store.text(body, "userType")).containsKey(Store.text(body, "userId"))
                ? Answers.status(200, "An OTP will be sent to " + Store.text(body, "userId"))
                : Answers.status(300, Store.text(body, "userId") + " is not registered"));
        Backend.rest("userForgotPin", this::newMpin);
        Backend.rest("vehicleOwnerDetails", this::details);
        Backend.rest("vehicleOwnerProfileEdit", this::edit);
        Backend.rest("passbook/", body -> {
            Store.Owner owner = store.owner(Store.text(body, "path").replaceAll("[^0-9]", ""));
            return owner == null || owner.passbook == null ? new byte[0] : owner.passbook;
        });
        Backend.rest("getAllActiveSandReaches", this::sandReaches);
        Backend.rest("getGrievanceSandReach", this::sandReaches);
        Backend.rest("getSandReach", this::sandReaches);
    }

    private Object branches(JsonObject body) {
        JsonObject bank = Store.find(store.seed.getAsJsonArray("banks"), Store.text(body, "bankId"));
        List<Map<String, ?>> rows = new ArrayList<>();
        if (bank != null) {
            for (JsonElement branch : bank.getAsJsonArray("branches")) {
                Map<String, Object> row = Answers.row(Store.text(branch.getAsJsonObject(), "id"), Store.text(branch.getAsJsonObject(), "name"));
                row.put("ifscCode", Store.text(branch.getAsJsonObject(), "ifscCode"));
                rows.add(row);
            }
        }
        return Answers.selectList("Branch", rows);
    }

    /** Stores a new owner under a new numeric id, unless the mobile number is taken. */
    private Object registerOwner(JsonObject body) {
        String mobile = Store.text(body, "mobileNumber");
        if (mobile == null || !mobile.matches("[6-9][0-9]{9}")) {
            return Answers.status(300, "Invalid mobile number");
        }
        if (store.users("V").containsKey(mobile)) {
            return Answers.status(300, mobile + " is already registered");
        }
        String mpin = Store.text(body, "mpin");
        if (mpin == null || !mpin.matches("[0-9]{4}")) {
            return Answers.status(300, "The MPIN must be 4 digits");
        }
        Store.Owner owner = new Store.Owner();
        owner.id = store.next();
        owner.mobile = mobile;
        owner.mpinHash = Customers.sha256(mpin);
        fill(owner, body);
        owner.bankAccountHolderName = Store.text(body, "bankAccountHolderName");
        store.owners.add(owner);
        store.users("V").put(mobile, owner);
        return Answers.status(200, "Registered. Sign in with your mobile number and MPIN");
    }

    /** The fields that sign-up and the profile edit both send. */
    private static void fill(Store.Owner owner, JsonObject body) {
        owner.ownerName = Store.text(body, "ownerName");
        owner.address = Store.text(body, "address");
        owner.pincode = Store.text(body, "pincode");
        owner.district = Store.text(body, "district");
        owner.mandal = Store.text(body, "mandal");
        owner.village = Store.text(body, "village");
        owner.bankId = Store.text(body, "bankId");
        owner.bankBranchId = Store.text(body, "bankBranchId");
        owner.bankAccountNo = Store.text(body, "bankAccountNo");
        owner.ifscCode = Store.text(body, "ifscCode");
        String passbook = Store.text(body, "bankPassbookBase64");
        if (passbook != null && !passbook.isEmpty()) {
            owner.passbook = Base64.getMimeDecoder().decode(passbook);
        }
    }

    private Object login(JsonObject body) {
        Store.User user = store.users("V").get(Store.text(body, "mobileNumber"));
        String mpin = Store.text(body, "mpin");
        if (!(user instanceof Store.Owner) || mpin == null || !user.mpinHash.equals(Customers.sha256(mpin))) {
            return Answers.status(300, "Wrong mobile number or MPIN");
        }
        Map<String, Object> answer = Answers.status(200, "Welcome");
        answer.put("userId", String.valueOf(((Store.Owner) user).id));
        answer.put("ownerName", ((Store.Owner) user).ownerName);
        answer.put("roleId", Store.text(store.seed.getAsJsonObject("roles"), "V"));
        return answer;
    }

    /** A new MPIN for a registered user of the given type. */
    private Object newMpin(JsonObject body) {
        Store.User user = store.users(Store.text(body, "userType")).get(Store.text(body, "userId"));
        String pin = Store.text(body, "originalPin");
        if (user == null) {
            return Answers.status(300, Store.text(body, "userId") + " is not registered");
        }
        if (pin == null || !pin.matches("[0-9]{4}")) {
            return Answers.status(300, "The MPIN must be 4 digits");
        }
        user.mpinHash = Customers.sha256(pin);
        return Answers.status(200, "Your MPIN is changed");
    }

    private Object details(JsonObject body) {
        Store.Owner owner = store.owner(Store.text(body, "loginUserId"));
        if (owner == null) {
            return Answers.status(300, "No such owner");
        }
        JsonObject district = Store.find(store.seed.getAsJsonArray("districts"), owner.district);
        JsonObject mandal = district == null ? null : Store.find(district.getAsJsonArray("mandals"), owner.mandal);
        JsonObject village = mandal == null ? null : Store.find(mandal.getAsJsonArray("villages"), owner.village);
        JsonObject bank = Store.find(store.seed.getAsJsonArray("banks"), owner.bankId);
        JsonObject branch = bank == null ? null : Store.find(bank.getAsJsonArray("branches"), owner.bankBranchId);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("ownerName", owner.ownerName);
        data.put("mobileNumber", owner.mobile);
        data.put("address", owner.address);
        data.put("pincode", owner.pincode);
        data.put("districtId", owner.district);
        data.put("districtName", Store.text(district, "name"));
        data.put("mandalId", owner.mandal);
        data.put("mandalName", Store.text(mandal, "name"));
        data.put("villageId", owner.village);
        data.put("villageName", Store.text(village, "name"));
        data.put("bankId", owner.bankId);
        data.put("bankName", Store.text(bank, "name"));
        data.put("bankBranchId", owner.bankBranchId);
        data.put("bankBranchName", Store.text(branch, "name"));
        data.put("bankAccountNo", owner.bankAccountNo);
        data.put("ifscCode", owner.ifscCode);
        data.put("bankPassbookPath", owner.passbook == null ? "" : "https://portal.example/rest/passbook/" + owner.id + ".png");
        return Answers.data("data", data);
    }

    private Object edit(JsonObject body) {
        Store.Owner owner = store.owner(Store.text(body, "vehilceOwnerId"));
        if (owner == null) {
            return Answers.status(300, "No such owner");
        }
        fill(owner, body);
        return Answers.status(200, "Your profile is updated");
    }

    /**
     * The district's sand reaches, with the keys of both of the app's readers of this path
     * (id and name; sandReachId and sandReachName).
     */
    private Object sandReaches(JsonObject body) {
        List<Map<String, ?>> rows = new ArrayList<>();
        for (JsonElement reach : store.seed.getAsJsonArray("sandReaches")) {
            JsonObject r = reach.getAsJsonObject();
            if (Store.text(r, "districtId").equals(Store.text(body, "districtId"))) {
                Map<String, Object> row = Answers.row(Store.text(r, "id"), Store.text(r, "name"));
                row.put("sandReachId", r.get("id").getAsInt());
                row.put("sandReachName", Store.text(r, "name"));
                rows.add(row);
            }
        }
        Map<String, Object> answer = Answers.selectList("Sand Reach", rows);
        Map<String, Object> select = (Map<String, Object>) ((List<?>) answer.get("dataList")).get(0);
        select.put("sandReachId", 0);
        select.put("sandReachName", "Select Sand Reach");
        return answer;
    }
}
