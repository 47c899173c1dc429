package schoolserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Stand-in for the school server (see SchoolServer): important events and cultural competitions.
 * getEvents answers the events of the data file's important_events table that the school has not
 * recorded yet; submitEvent checks and records one of them (event_submissions); submitCulturalCompetitions
 * checks and stores a competition entry (cultural_competitions). Checks as in MeetingEndpoints.
 */
public class EventEndpoints implements Endpoints {
    @Override
    public void register(Registry registry) {
        registry.add("getEvents", EventEndpoints::getEvents);
        registry.add("submitEvent", EventEndpoints::submitEvent);
        registry.add("submitCulturalCompetitions", EventEndpoints::submitCulturalCompetitions);
    }

    static JsonObject getEvents(Call call) {
        if (!call.text("SCHOOL_ID").equals(call.session.schoolId())) {
            return Call.reply("201", "SCHOOL_ID is not the user's school");
        }
        JsonObject response = Call.reply("200", "Events list");
        response.add("EVENTS_LIST", pending(call));
        return response;
    }

    /** The events the user's school has not recorded. */
    static JsonArray pending(Call call) {
        JsonArray events = new JsonArray();
        for (JsonElement event : call.data.table("important_events")) {
            boolean recorded = false;
            for (JsonElement done : call.data.table("event_submissions")) {
                recorded |= done.getAsJsonObject().get("SCHOOL_ID").equals(call.session.school.get("SCHOOL_ID"))
                        && done.getAsJsonObject().get("EVENT_ID").equals(event.getAsJsonObject().get("EVENT_ID"));
            }
            if (!recorded) {
                events.add(event.deepCopy());
            }
        }
        return events;
    }

    static JsonObject submitEvent(Call call) {
        String problem = MeetingEndpoints.school(call);
        boolean pending = SchoolData.find(pending(call), "EVENT_ID", call.text("EVENT_ID")) != null;
        if (problem == null && !pending) {
            problem = "EVENT_ID is not an event the school has yet to record";
        } else if (problem == null && call.text("STATUS").equals("Y")) {
            problem = MeetingEndpoints.first(MeetingEndpoints.count(call, "NO_OF_STUDENTS", 1),
                    MeetingEndpoints.photo(call, "IMAGE", true));
        } else if (problem == null && call.text("STATUS").equals("N")) {
            problem = MeetingEndpoints.required(call, "REMARKS");
        } else if (problem == null) {
            problem = "STATUS should be Y or N";
        }
        return MeetingEndpoints.store(call, problem, "event_submissions", "Event details submitted successfully");
    }

    static JsonObject submitCulturalCompetitions(Call call) {
        String problem = MeetingEndpoints.first(MeetingEndpoints.school(call), MeetingEndpoints.required(call, "CULTURE_NAME"),
                MeetingEndpoints.required(call, "COMPETITION_LEVEL"), MeetingEndpoints.date(call, "DATE_OF_COMPETITION"),
                MeetingEndpoints.photo(call, "CERTIFICATE_IMAGE", true), MeetingEndpoints.photo(call, "IMAGE", false));
        if (problem == null && call.text("COMPETITION_LEVEL").equalsIgnoreCase("select")) {
            problem = "COMPETITION_LEVEL is not chosen";
        }
        return MeetingEndpoints.store(call, problem, "cultural_competitions", "Cultural competition details submitted successfully");
    }
}
