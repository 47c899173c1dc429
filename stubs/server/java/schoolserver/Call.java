package schoolserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Stand-in for the school server (see SchoolServer): one request as a handler sees it: the JSON
 * body (keys as the request bean's annotations name them), the caller's session (null on open
 * paths) and the server's data.
 */
public class Call {
    public final JsonObject request;
    public final Session session;
    public final SchoolData data;

    public Call(JsonObject request, Session session, SchoolData data) {
        this.request = request;
        this.session = session;
        this.data = data;
    }

    /** The first of the keys that the request holds as a non-null value, as text; else "". */
    public String text(String... keys) {
        for (String key : keys) {
            JsonElement value = request.get(key);
            if (value != null && !value.isJsonNull()) {
                return value.getAsString();
            }
        }
        return "";
    }

    /** A response with only RESPONSE_CODE and RESPONSE_MESSAGE. */
    public static JsonObject reply(String code, String message) {
        JsonObject response = new JsonObject();
        response.addProperty("RESPONSE_CODE", code);
        response.addProperty("RESPONSE_MESSAGE", message);
        return response;
    }
}
