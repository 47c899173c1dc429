package schoolserver;

import com.google.gson.JsonObject;

/**
 * Stand-in for the school server (see SchoolServer): a logged-in user. login opens it, logout
 * closes it.
 */
public class Session {
    public final String id;
    public final JsonObject user;
    public final JsonObject school;

    public Session(String id, JsonObject user, JsonObject school) {
        this.id = id;
        this.user = user;
        this.school = school;
    }

    public String userId() {
        return user.get("USERNAME").getAsString();
    }

    /** The id of the user's school. */
    public String schoolId() {
        return school.get("SCHOOL_ID").getAsString();
    }
}
