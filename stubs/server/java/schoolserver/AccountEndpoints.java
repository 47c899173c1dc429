/*
 * Registers five handlers by request name: four are open, and submitBmi writes to the caller's
 * session user. Each handler reads the body through Call.text and answers through Call.reply, with
 * "201" for every refusal. For one user, getOtp, verifyOtp and changePassword have to be called in
 * that order.
 */
package schoolserver;

import com.google.gson.JsonObject;

import java.security.SecureRandom;

/**
 * Stand-in for the school server (see SchoolServer): the user's own account. Sign up looks the user
 * id up and answers the mobile number on record (editable only when there is none); the OTP for a
 * password reset is made per user and kept in the "otps" table until the password is changed; the
 * new password's SHA-512 hex replaces the old one; the PET's height and weight are kept on the user,
 * so later logins answer them.
 */
public class AccountEndpoints implements Endpoints {
    private static final SecureRandom random = new SecureRandom();

    @Override
    public void register(Registry registry) {
        registry.addOpen("signUp", AccountEndpoints::signUp);
        registry.addOpen("getOtp", AccountEndpoints::getOtp);
        registry.addOpen("verifyOtp", AccountEndpoints::verifyOtp);
        registry.addOpen("changePassword", AccountEndpoints::changePassword);
        registry.add("submitBmi", AccountEndpoints::submitBmi);
    }

    static JsonObject signUp(Call call) {
        JsonObject user = call.data.user(call.text("USER_NAME"));
        if (user == null) {
            return Call.reply("201", "User ID not found. Please contact your department.");
        }
        String mobile = user.has("MOBILE_NUMBER") ? user.get("MOBILE_NUMBER").getAsString() : "";
        JsonObject response = Call.reply("200", "User ID verified");
        response.addProperty("Mobile_Number", mobile);
        response.addProperty("Is_Mobile_Number_Editable", mobile.isEmpty() ? "Y" : "N");
        return response;
    }

    static JsonObject getOtp(Call call) {
        String userId = call.text("USER_NAME");
        JsonObject user = call.data.user(userId);
        String mobile = call.text("MobileNumber");
        if (user == null) {
            return Call.reply("201", "User ID not found. Please contact your department.");
        }
        if (!mobile.matches("[0-9]{10}")) {
            return Call.reply("201", "Please enter a valid mobile number");
        }
        if (user.has("MOBILE_NUMBER") && !user.get("MOBILE_NUMBER").getAsString().isEmpty()
                && !user.get("MOBILE_NUMBER").getAsString().equals(mobile)) {
            return Call.reply("201", "Mobile number does not match our records");
        }
        call.data.table("otps").remove(call.data.find("otps", "USER_NAME", userId));
        JsonObject otp = new JsonObject();
        otp.addProperty("USER_NAME", userId);
        otp.addProperty("MOBILE_NUMBER", mobile);
        otp.addProperty("OTP", String.format("%06d", random.nextInt(1000000)));
        otp.addProperty("VERIFIED", "N");
        call.data.table("otps").add(otp);
        return Call.reply("200", "OTP has been sent to your mobile number " + mobile);
    }

    static JsonObject verifyOtp(Call call) {
        JsonObject otp = call.data.find("otps", "USER_NAME", call.text("USER_NAME"));
        if (otp == null || !otp.get("OTP").getAsString().equals(call.text("OTP"))) {
            return Call.reply("201", "Invalid OTP");
        }
        otp.addProperty("VERIFIED", "Y");
        return Call.reply("200", "OTP is verified successfully");
    }

    static JsonObject changePassword(Call call) {
        String userId = call.text("USER_NAME");
        JsonObject user = call.data.user(userId);
        JsonObject otp = call.data.find("otps", "USER_NAME", userId);
        if (user == null) {
            return Call.reply("201", "User ID not found. Please contact your department.");
        }
        if (otp == null || !otp.get("VERIFIED").getAsString().equals("Y") || !otp.get("OTP").getAsString().equals(call.text("OTP"))) {
            return Call.reply("201", "Please verify the OTP first");
        }
        String hash = call.text("NewPassword").toLowerCase();
        if (!hash.matches("[0-9a-f]{128}")) {
            return Call.reply("201", "Please enter the new password");
        }
        user.addProperty("PASSWORD", hash);
        user.addProperty("MOBILE_NUMBER", otp.get("MOBILE_NUMBER").getAsString());
        for (String key : new String[]{"FirstName", "LastName", "EmailId", "DateOfBirth", "SecretQuestion", "SecretAnswer"}) {
            user.addProperty(key, call.text(key));
        }
        call.data.table("otps").remove(otp);
        return Call.reply("200", "Password changed successfully. Please login with the new password.");
    }

    static JsonObject submitBmi(Call call) {
        String height = call.text("HEIGHT");
        String weight = call.text("WEIGHT");
        if (!height.matches("0*[1-9][0-9]*") || !weight.matches("0*[1-9][0-9]*")) {
            return Call.reply("201", "Please enter height and weight");
        }
        call.session.user.addProperty("HEIGHT", height);
        call.session.user.addProperty("WEIGHT", weight);
        call.session.user.addProperty("BMI_STATUS", "Y");
        return Call.reply("200", "Height and weight submitted successfully");
    }
}
