/*
 * The account endpoints: a forgotten password (a one-time code made for the user's registered
 * mobile number and kept in stubs/server/data/account.json's "otps", as the SMS would carry it;
 * checking it; then the new password, for students and for staff), the web portal's login by a
 * scanned key (kept in "web_logins" when the user's password matches), and the partner app's
 * token for a user (kept in "partner_tokens").
 */
package com.belbevo.stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.security.SecureRandom;
import java.util.Map;

class AccountEndpoints implements Endpoints.Module {

    private static final SecureRandom RANDOM = new SecureRandom();

    private final Store store;

    AccountEndpoints(Store store) {
        this.store = store;
    }

    @Override
    public JsonElement answer(String path, Map<String, String> params) throws IOException {
        switch (path) {
            case "/mobile/forgotpassword":
                return sendCode(params.get("userid"), params.get("mobileno"));
            case "/mobile/checkforgotpasswordotp":
                return checkCode(params.get("userid"), params.get("otp"), params.get("transactionno"));
            case "/mobile/updateForgotPassword":
                return newPassword(params.get("userid"), params.get("password"));
            case "/mobile/updateUserPwd":
                return newPassword(params.get("userid"), params.get("pwd"));
            case "/mobile/saveBelbevoWebLoginData":
                return webLogin(params);
            case "/mobile/generateOAMobileToken":
                return partnerToken(params.get("userName"));
            default:
                return null;
        }
    }

    /** A new code for the user (by user name or id), sent to the registered number; staff give that number too. */
    private JsonObject sendCode(String userId, String mobile) throws IOException {
        JsonObject user = user(userId);
        if (user == null || !Store.empty(mobile) && !mobile.equals(Store.text(user.getAsJsonObject("record"), "mobileno"))) {
            return Rows.message("Invalid user id or mobile number");
        }
        JsonObject otp = new JsonObject();
        otp.addProperty("username", Store.text(user, "username"));
        otp.addProperty("mobileno", Store.text(user.getAsJsonObject("record"), "mobileno"));
        otp.addProperty("otp", String.valueOf(1000 + RANDOM.nextInt(9000)));
        otp.addProperty("transactionno", String.valueOf(100000 + RANDOM.nextInt(900000)));
        otp.addProperty("verified", false);
        data().getAsJsonArray("otps").add(otp);
        JsonObject answer = Rows.message("Otp Send to your mobile no");
        answer.add("transactionno", otp.get("transactionno"));
        return answer;
    }

    private JsonObject checkCode(String userId, String code, String transactionNo) throws IOException {
        JsonObject otp = latestCode(userId);
        if (otp == null || !Store.text(otp, "otp").equals(code) || !Store.text(otp, "transactionno").equals(transactionNo)) {
            return Rows.message("Invalid OTP");
        }
        otp.addProperty("verified", true);
        return Rows.message("OTP Matched Successfully");
    }

    /** The new password, once the user's latest code was checked; the code is then used up. */
    private JsonObject newPassword(String userId, String password) throws IOException {
        JsonObject otp = latestCode(userId);
        if (otp == null || !otp.get("verified").getAsBoolean() || Store.empty(password)) {
            return Rows.message("Please verify the OTP first.");
        }
        data().getAsJsonArray("otps").remove(otp);
        user(userId).addProperty("password", password);
        return Rows.message("Password Changed.");
    }

    private JsonObject latestCode(String userId) throws IOException {
        JsonObject user = user(userId);
        JsonObject latest = null;
        for (JsonElement element : data().getAsJsonArray("otps")) {
            if (user != null && Store.text(element.getAsJsonObject(), "username").equals(Store.text(user, "username"))) {
                latest = element.getAsJsonObject();
            }
        }
        return latest;
    }

    /** Logs the user in on the web portal whose page showed the scanned key. */
    private JsonObject webLogin(Map<String, String> params) throws IOException {
        JsonObject user = store.checkUser(params.get("userid"), params.get("encryptpassword"));
        if (user == null || Store.empty(params.get("secretkey"))) {
            return Rows.message("Invalid login");
        }
        JsonObject login = new JsonObject();
        login.addProperty("username", Store.text(user, "username"));
        login.addProperty("secretkey", params.get("secretkey"));
        login.addProperty("schooldomain", params.get("schooldomain"));
        data().getAsJsonArray("web_logins").add(login);
        return Rows.message("success");
    }

    /** A token the partner app (myBag, parent app, myClass) accepts for the user, with the user's role there. */
    private JsonObject partnerToken(String userName) throws IOException {
        JsonObject user = user(userName);
        JsonObject answer = new JsonObject();
        if (user == null) {
            return Rows.message("Invalid user");
        }
        String role = Store.text(user, "usertype");
        answer.addProperty("role", "admin".equals(role) ? "teacher" : role);
        answer.addProperty("token", Long.toHexString(RANDOM.nextLong()));
        answer.addProperty("schoolCode", Store.text(user, "school_code"));
        JsonObject kept = answer.deepCopy();
        kept.addProperty("username", Store.text(user, "username"));
        data().getAsJsonArray("partner_tokens").add(kept);
        return answer;
    }

    /** The user with this user name or user id. */
    private JsonObject user(String userId) {
        if (Store.empty(userId)) {
            return null;
        }
        for (JsonObject user : store.users()) {
            if (Store.text(user, "username").equalsIgnoreCase(userId)) {
                return user;
            }
        }
        return store.userById(userId);
    }

    private JsonObject data() throws IOException {
        return store.data("account").getAsJsonObject();
    }
}
