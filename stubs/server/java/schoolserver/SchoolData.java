package schoolserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the school server (see SchoolServer): its state, seeded from school-data.json beside
 * it (made-up users, school and master data) and kept in memory. Areas keep what they store in
 * named tables (JSON arrays of objects with the beans' keys); a table the file seeds starts with
 * its rows.
 */
public class SchoolData {
    public final JsonObject root;
    public final Map<String, Session> sessions = new ConcurrentHashMap<>();

    public SchoolData(JsonObject root) {
        this.root = root;
    }

    public static SchoolData load() throws Exception {
        try (InputStream in = SchoolData.class.getResourceAsStream("school-data.json");
             Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return new SchoolData(JsonParser.parseReader(reader).getAsJsonObject());
        }
    }

    /** The app version the server expects; requests from an older one answer "202". */
    public String version() {
        return root.get("VERSION").getAsString();
    }

    /** The named table, created empty when the file does not seed it. */
    public synchronized JsonArray table(String name) {
        if (!root.has(name)) {
            root.add(name, new JsonArray());
        }
        return root.getAsJsonArray(name);
    }

    /** The first row of the table whose key holds the value, or null. */
    public synchronized JsonObject find(String table, String key, String value) {
        return find(table(table), key, value);
    }

    /** The first row of the array whose key holds the value, or null. */
    public static JsonObject find(JsonArray rows, String key, String value) {
        for (JsonElement row : rows) {
            JsonElement field = row.getAsJsonObject().get(key);
            if (field != null && !field.isJsonNull() && field.getAsString().equals(value)) {
                return row.getAsJsonObject();
            }
        }
        return null;
    }

    /** The row's value of the key as text; "" when the row or the value is missing. */
    public static String text(JsonObject row, String key) {
        JsonElement value = row == null ? null : row.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    public JsonObject user(String userId) {
        return find("users", "USERNAME", userId);
    }

    public JsonObject school(String schoolId) {
        return find("schools", "SCHOOL_ID", schoolId);
    }

    public Session openSession(JsonObject user) {
        JsonObject school = school(user.get("SCHOOL_ID").getAsString());
        Session session = new Session(UUID.randomUUID().toString(), user, school);
        sessions.put(session.id, session);
        return session;
    }

    public Session session(String id) {
        return sessions.get(id);
    }

    public void closeSession(String id) {
        sessions.remove(id);
    }

    /** True when version a is older than b, comparing dotted numbers part by part. */
    public static boolean isOlder(String a, String b) {
        String[] left = a.split("\\.");
        String[] right = b.split("\\.");
        for (int i = 0; i < Math.max(left.length, right.length); i++) {
            long x = i < left.length ? number(left[i]) : 0;
            long y = i < right.length ? number(right[i]) : 0;
            if (x != y) {
                return x < y;
            }
        }
        return false;
    }

    private static long number(String part) {
        String digits = part.replaceAll("[^0-9]", "");
        return digits.isEmpty() ? 0 : Long.parseLong(digits);
    }
}
