package schoolserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

/**
 * Stand-in for the school server (see SchoolServer): login and logout. Login checks the user name
 * and the SHA-512 hex of the password (as LoginActivity computes it), opens a session and answers
 * the user's profile with the school's data and master lists (ServiceResponse keys).
 */
public class LoginEndpoints implements Endpoints {
    @Override
    public void register(Registry registry) {
        registry.addOpen("login", LoginEndpoints::login);
        registry.add("logout", LoginEndpoints::logout);
    }

    static JsonObject login(Call call) {
        JsonObject user = call.data.user(call.text("USER_NAME"));
        if (user == null || !user.get("PASSWORD").getAsString().equalsIgnoreCase(call.text("PASSWORD"))) {
            return Call.reply("201", "Invalid username or password");
        }
        Session session = call.data.openSession(user);
        JsonObject response = Call.reply("200", "Login successful");
        for (Map.Entry<String, JsonElement> entry : session.school.entrySet()) {
            response.add(entry.getKey(), entry.getValue().deepCopy());
        }
        for (Map.Entry<String, JsonElement> entry : user.entrySet()) {
            if (!entry.getKey().equals("PASSWORD") && !entry.getKey().equals("MOBILE_NUMBER")) {
                response.add(entry.getKey(), entry.getValue().deepCopy());
            }
        }
        response.addProperty("SESSIONID", session.id);
        HeadMasterEndpoints.teacherView(call.data, user, response);
        return response;
    }

    static JsonObject logout(Call call) {
        call.data.closeSession(call.session.id);
        return Call.reply("200", "Logged out successfully");
    }
}
