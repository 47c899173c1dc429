package schoolserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the school server (see SchoolServer): the teacher's teaching methods. The methods
 * of a lesson come from the data file's TeachingMethods table (per SUBJECT_ID and LESSON_ID); a
 * period's submission (conducted with the chosen methods and a photo, or not conducted with
 * remarks) is checked against the teacher's school and stored in the TeachingSubmissions table.
 */
public class TeacherEndpoints implements Endpoints {
    @Override
    public void register(Registry registry) {
        registry.add("getTeachingMethods", TeacherEndpoints::getTeachingMethods);
        registry.add("submitTeachingMethods", TeacherEndpoints::submitTeachingMethods);
    }

    static JsonObject getTeachingMethods(Call call) {
        if (!lessonKnown(call)) {
            return Call.reply("201", "Lesson not found for the selected class");
        }
        JsonArray modes = new JsonArray();
        for (String name : methods(call)) {
            JsonObject mode = new JsonObject();
            mode.addProperty("TEACHING_MODE_NAME", name);
            modes.add(mode);
        }
        if (modes.size() == 0) {
            return Call.reply("201", "No teaching methods found for this lesson");
        }
        JsonObject response = Call.reply("200", "Teaching methods");
        response.add("TEACHING_MODES", modes);
        return response;
    }

    static JsonObject submitTeachingMethods(Call call) {
        if (!call.text("USER_NAME").equals(call.session.userId())
                || !call.text("SchoolId").equals(call.session.schoolId())) {
            return Call.reply("201", "Unknown user or school");
        }
        if (!has(call.session.school, "ClassesSections", "MEDIUM_ID", call.text("MEDIUM_ID"), "Class", call.text("CLASS_ID"))) {
            return Call.reply("201", "Unknown medium or class");
        }
        if (call.text("PERIOD_ID").isEmpty() || call.text("DATE").isEmpty()) {
            return Call.reply("201", "Period and date are required");
        }
        String conducted = call.text("IS_CONDUCTED");
        if (conducted.equals("N")) {
            if (call.text("REMARKS").trim().isEmpty()) {
                return Call.reply("201", "Remarks are required for a period not conducted");
            }
        } else if (conducted.equals("Y")) {
            if (!lessonKnown(call)) {
                return Call.reply("201", "Lesson not found for the selected class");
            }
            JsonElement chosen = call.request.get("TEACHING_MODES");
            if (chosen == null || !chosen.isJsonArray() || chosen.getAsJsonArray().size() == 0) {
                return Call.reply("201", "Select at least one teaching method");
            }
            List<String> offered = methods(call);
            for (JsonElement mode : chosen.getAsJsonArray()) {
                JsonElement name = mode.getAsJsonObject().get("TEACHING_MODE_NAME");
                if (name == null || !offered.contains(name.getAsString())) {
                    return Call.reply("201", "Unknown teaching method for this lesson");
                }
            }
            if (call.text("IMAGE").isEmpty()) {
                return Call.reply("201", "Photo is required");
            }
        } else {
            return Call.reply("201", "IS_CONDUCTED must be Y or N");
        }
        JsonObject record = call.request.deepCopy();
        for (String key : new String[]{"SESSION_ID", "VERSION", "MODULE"}) {
            record.remove(key);
        }
        call.data.table("TeachingSubmissions").add(record);
        return Call.reply("200", "Submitted Successfully");
    }

    /** The school teaches the lesson LESSON_ID of SUBJECT_ID in CLASS_ID and MEDIUM_ID. */
    static boolean lessonKnown(Call call) {
        for (JsonElement row : call.session.school.getAsJsonArray("SubjectsLessons")) {
            JsonObject lesson = row.getAsJsonObject();
            if (lesson.get("Class").getAsString().equals(call.text("CLASS_ID"))
                    && lesson.get("SUBJECT_ID").getAsString().equals(call.text("SUBJECT_ID"))
                    && lesson.get("LESSON_NO").getAsString().equals(call.text("LESSON_ID"))
                    && lesson.get("MEDIUM_ID").getAsString().equals(call.text("MEDIUM_ID"))) {
                return true;
            }
        }
        return false;
    }

    /** The methods the data file offers for SUBJECT_ID and LESSON_ID, in its order. */
    static List<String> methods(Call call) {
        List<String> names = new ArrayList<>();
        for (JsonElement row : call.data.table("TeachingMethods")) {
            JsonObject method = row.getAsJsonObject();
            if (method.get("SUBJECT_ID").getAsString().equals(call.text("SUBJECT_ID"))
                    && method.get("LESSON_ID").getAsString().equals(call.text("LESSON_ID"))) {
                names.add(method.get("TEACHING_MODE_NAME").getAsString());
            }
        }
        return names;
    }

    /** A row of the school's list holds both key/value pairs. */
    static boolean has(JsonObject school, String list, String key1, String value1, String key2, String value2) {
        for (JsonElement row : school.getAsJsonArray(list)) {
            JsonObject item = row.getAsJsonObject();
            if (item.get(key1).getAsString().equals(value1) && item.get(key2).getAsString().equals(value2)) {
                return true;
            }
        }
        return false;
    }
}
