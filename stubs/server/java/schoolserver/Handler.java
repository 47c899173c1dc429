package schoolserver;

import com.google.gson.JsonObject;

/**
 * Stand-in for the school server (see SchoolServer): the work behind one path. It gets the request
 * and answers the response body.
 */
public interface Handler {
    JsonObject handle(Call call) throws Exception;
}
