package schoolserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;

/**
 * Stand-in for the school server (see SchoolServer): the meeting records. submitPtm (parent teacher
 * meeting), submitHmVsPcm (HM meeting vs parent committee meeting) and submitSti (student teacher
 * interaction) check what the screens send and store each submission in its table
 * (ptm_submissions, pcm_submissions, sti_submissions). The checks here are shared with
 * EventEndpoints; a failed one answers "201" with its message.
 */
public class MeetingEndpoints implements Endpoints {
    @Override
    public void register(Registry registry) {
        registry.add("submitPtm", MeetingEndpoints::submitPtm);
        registry.add("submitHmVsPcm", MeetingEndpoints::submitHmVsPcm);
        registry.add("submitSti", MeetingEndpoints::submitSti);
    }

    static JsonObject submitPtm(Call call) {
        String problem = first(school(call), date(call, "Date"),
                count(call, "NO_OF_PARENTS_ATTENDED_MALE", 0), count(call, "NO_OF_PARENTS_ATTENDED_FEMALE", 0),
                count(call, "NO_OF_PARENTS_ATTENDED_TOTAL", 0), count(call, "NO_OF_TEACHERS_ATTENDED", 0),
                agenda(call), feedback(call), photo(call, "CAPTURED_IMAGE", true));
        if (problem == null && Integer.parseInt(call.text("NO_OF_PARENTS_ATTENDED_TOTAL"))
                != Integer.parseInt(call.text("NO_OF_PARENTS_ATTENDED_MALE")) + Integer.parseInt(call.text("NO_OF_PARENTS_ATTENDED_FEMALE"))) {
            problem = "NO_OF_PARENTS_ATTENDED_TOTAL is not the sum of the male and female parents";
        }
        return store(call, problem, "ptm_submissions", "Parent teacher meeting details submitted successfully");
    }

    static JsonObject submitHmVsPcm(Call call) {
        String problem = first(school(call), date(call, "Date"), count(call, "NO_0F_PC_MEMBERS_COUNT", 1),
                agenda(call), required(call, "OTHER_DISCUSSION"), photo(call, "IMAGE", true));
        String members = call.session.school.get("PC_Members_Count").getAsString();
        if (problem == null && !members.isEmpty() && Integer.parseInt(call.text("NO_0F_PC_MEMBERS_COUNT")) > Integer.parseInt(members)) {
            problem = "NO_0F_PC_MEMBERS_COUNT is more than the school's " + members + " parent committee members";
        }
        return store(call, problem, "pcm_submissions", "HM meeting vs PCM details submitted successfully");
    }

    static JsonObject submitSti(Call call) {
        String problem = first(school(call), date(call, "DATE"), agenda(call));
        return store(call, problem, "sti_submissions", "Student teacher interaction details submitted successfully");
    }

    /** Stores the request (without the session id) with the submitting user, or answers the problem. */
    static JsonObject store(Call call, String problem, String table, String message) {
        if (problem != null) {
            return Call.reply("201", problem);
        }
        JsonObject record = call.request.deepCopy();
        record.remove("SESSIONID");
        record.addProperty("SUBMITTED_BY", call.session.userId());
        call.data.table(table).add(record);
        return Call.reply("200", message);
    }

    static String first(String... problems) {
        for (String problem : problems) {
            if (problem != null) {
                return problem;
            }
        }
        return null;
    }

    static String required(Call call, String key) {
        return call.text(key).trim().isEmpty() ? key + " is required" : null;
    }

    /** USER_NAME and SCHOOL_ID are the session's user and school. */
    static String school(Call call) {
        if (!call.text("USER_NAME").equals(call.session.userId())) {
            return "USER_NAME is not the logged in user";
        }
        return call.text("SCHOOL_ID").equals(call.session.schoolId())
                ? null : "SCHOOL_ID is not the user's school";
    }

    /** A day-month-year date (day and month with or without a leading zero), not in the future. */
    static String date(Call call, String key) {
        SimpleDateFormat format = new SimpleDateFormat("d-M-yyyy");
        format.setLenient(false);
        try {
            return format.parse(call.text(key)).after(new Date()) ? key + " is in the future" : null;
        } catch (ParseException e) {
            return key + " is not a date (dd-MM-yyyy)";
        }
    }

    static String count(Call call, String key, int least) {
        try {
            return Integer.parseInt(call.text(key)) >= least ? null : key + " should be at least " + least;
        } catch (NumberFormatException e) {
            return key + " is not a number";
        }
    }

    /** AGENDA_ITEMS: one or more items, each answered Y or N. */
    static String agenda(Call call) {
        JsonElement items = call.request.get("AGENDA_ITEMS");
        if (items == null || !items.isJsonArray() || items.getAsJsonArray().size() == 0) {
            return "AGENDA_ITEMS are required";
        }
        for (JsonElement item : items.getAsJsonArray()) {
            String choice = item.getAsJsonObject().has("CHOICE") ? item.getAsJsonObject().get("CHOICE").getAsString() : "";
            if (!choice.equals("Y") && !choice.equals("N")) {
                return "CHOICE of agenda item " + item.getAsJsonObject().get("AGENDA_ITEM_ID") + " should be Y or N";
            }
        }
        return null;
    }

    /** TEACHER_WISE_FEEDBACK: a feedback for each teacher of the school, and for no one else. */
    static String feedback(Call call) {
        JsonElement rows = call.request.get("TEACHER_WISE_FEEDBACK");
        JsonArray teachers = call.session.school.getAsJsonArray("TeachersMaster");
        if (rows == null || !rows.isJsonArray() || rows.getAsJsonArray().size() != teachers.size()) {
            return "TEACHER_WISE_FEEDBACK should hold one feedback for each teacher";
        }
        for (JsonElement row : rows.getAsJsonArray()) {
            JsonObject feedback = row.getAsJsonObject();
            boolean known = false;
            for (JsonElement teacher : teachers) {
                known |= teacher.getAsJsonObject().get("TEACHER_ID").equals(feedback.get("TEACHER_ID"));
            }
            if (!known || !feedback.has("FEEDBACK") || feedback.get("FEEDBACK").getAsString().trim().isEmpty()) {
                return "TEACHER_WISE_FEEDBACK needs a feedback for each teacher of the school";
            }
        }
        return null;
    }

    /** A Base64 JPEG (line breaks allowed, as Android's Base64.DEFAULT writes them). */
    static String photo(Call call, String key, boolean needed) {
        String text = call.text(key);
        if (text.isEmpty()) {
            return needed ? key + " (photo) is required" : null;
        }
        try {
            byte[] bytes = Base64.getMimeDecoder().decode(text);
            if (bytes.length > 2 && (bytes[0] & 0xff) == 0xff && (bytes[1] & 0xff) == 0xd8) {
                return null;
            }
        } catch (IllegalArgumentException e) {
            // not Base64: refused below
        }
        return key + " is not a JPEG photo";
    }
}
