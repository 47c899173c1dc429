/*
 * Registers three session handlers. Every student lookup is keyed to the session's school and the
 * request's CLASS and SECTION_ID, so children, form and submit only see that class and section.
 * submit removes any stored row that matches before it adds the new one.
 */
package schoolserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Iterator;

/**
 * Stand-in for the school server (see SchoolServer): the baseline assessment. getChildrenData
 * lists a class and section's students from the seeded "students" table (MEDIUM_ID from the
 * school's ClassesSections, isBaseLineSubmitted "Y" once an assessment is stored);
 * getBaselineAssessmentData answers the seeded "baselineForm" with the student's stored answers as
 * SUBMITTED_VALUES; submitBaselineAssessment checks the answers against the form and stores them in
 * "baselineAssessments" (one row per school, child and learning level, replaced on each submission).
 */
public class BaselineEndpoints implements Endpoints {
    @Override
    public void register(Registry registry) {
        registry.add("getChildrenData", BaselineEndpoints::children);
        registry.add("getBaselineAssessmentData", BaselineEndpoints::form);
        registry.add("submitBaselineAssessment", BaselineEndpoints::submit);
    }

    /** The student of the session's school in the request's CLASS and SECTION_ID, or null. */
    static JsonObject student(Call call, String studentId) {
        for (JsonElement row : call.data.table("students")) {
            JsonObject student = row.getAsJsonObject();
            if (student.get("SCHOOL_ID").getAsString().equals(call.session.schoolId()) && student.get("CLASS_ID").getAsString().equals(call.text("CLASS"))
                    && student.get("SECTION_ID").getAsString().equals(call.text("SECTION_ID"))
                    && (studentId == null || student.get("STUDENT_ID").getAsString().equals(studentId))) {
                return student;
            }
        }
        return null;
    }

    /** The child's stored assessment (any learning level unless one is given), or null. */
    static JsonObject assessment(Call call, String childId, String level) {
        for (JsonElement row : call.data.table("baselineAssessments")) {
            JsonObject stored = row.getAsJsonObject();
            if (stored.get("SCHOOL_ID").getAsString().equals(call.session.schoolId()) && stored.get("CHILD_ID").getAsString().equals(childId)
                    && (level == null || stored.get("LEARNING_PROGRESS").getAsString().equals(level))) {
                return stored;
            }
        }
        return null;
    }

    static JsonObject children(Call call) {
        if (!call.text("SCHOOL_ID").equals(call.session.schoolId())) {
            return Call.reply("201", "Invalid school");
        }
        String mediumId = "";
        for (JsonElement row : call.session.school.getAsJsonArray("ClassesSections")) {
            JsonObject section = row.getAsJsonObject();
            if (mediumId.isEmpty() && section.get("Class").getAsString().equals(call.text("CLASS")) && section.get("SECTION_ID").getAsString().equals(call.text("SECTION_ID"))) {
                mediumId = section.get("MEDIUM_ID").getAsString();
            }
        }
        JsonArray students = new JsonArray();
        for (JsonElement row : call.data.table("students")) {
            JsonObject student = row.getAsJsonObject();
            if (student(call, student.get("STUDENT_ID").getAsString()) == student) {
                JsonObject listed = new JsonObject();
                listed.addProperty("STUDENT_ID", student.get("STUDENT_ID").getAsString());
                listed.addProperty("STUDENT_NAME", student.get("STUDENT_NAME").getAsString());
                listed.addProperty("MEDIUM_ID", mediumId);
                listed.addProperty("isBaseLineSubmitted", assessment(call, student.get("STUDENT_ID").getAsString(), null) != null ? "Y" : "N");
                students.add(listed);
            }
        }
        JsonObject response = Call.reply("200", "Students fetched successfully");
        response.add("STUDENTS_LIST", students);
        return response;
    }

    static JsonObject form(Call call) {
        if (student(call, call.text("CHILD_ID")) == null) {
            return Call.reply("201", "Student not found in this class and section");
        }
        JsonObject form = call.data.root.getAsJsonObject("baselineForm");
        JsonObject stored = assessment(call, call.text("CHILD_ID"), call.text("LEARNING_PROGRESS"));
        JsonArray rows = form.getAsJsonArray("BASELINE_DETAILS").deepCopy();
        for (JsonElement row : rows) {
            JsonObject detail = row.getAsJsonObject();
            if (stored != null && stored.getAsJsonObject("ANSWERS").has(detail.get("Cat_Id").getAsString())) {
                detail.add("SUBMITTED_VALUES", stored.getAsJsonObject("ANSWERS").get(detail.get("Cat_Id").getAsString()));
            }
        }
        JsonObject response = Call.reply("200", "Form fetched successfully");
        response.add("BASELINE_DETAILS", rows);
        response.add("OTHER_DETAILS", form.getAsJsonArray("OTHER_DETAILS").deepCopy());
        return response;
    }

    static JsonObject submit(Call call) {
        String childId = call.text("CHILD_ID");
        String level = call.text("LEARNING_PROGRESS");
        JsonArray captured = call.request.has("Captured_Details") ? call.request.getAsJsonArray("Captured_Details") : new JsonArray();
        if (student(call, childId) == null || level.isEmpty() || captured.isEmpty()) {
            return Call.reply("201", "Student, learning level and answers are required");
        }
        JsonObject form = call.data.root.getAsJsonObject("baselineForm");
        JsonObject answers = new JsonObject();
        for (JsonElement element : captured) {
            String catId = element.getAsJsonObject().get("Cat_ID").getAsString();
            String value = element.getAsJsonObject().get("Value").getAsString();
            JsonObject row = SchoolData.find(form.getAsJsonArray("BASELINE_DETAILS"), "Cat_Id", catId);
            boolean option = false;
            for (JsonElement other : form.getAsJsonArray("OTHER_DETAILS")) {
                option |= other.getAsJsonObject().get("Cat_Id").getAsString().equals(catId) && other.getAsJsonObject().get("SUB_CAT_ID").getAsString().equals(value);
            }
            if (row == null || !(value.isEmpty() || option || row.get("Input_Type").getAsString().equalsIgnoreCase("TEXT BOX"))) {
                return Call.reply("201", "Invalid answer for category " + catId);
            }
            answers.addProperty(catId, value);
        }
        // Every row but the headings is sent, answered or not (a hidden row goes empty).
        for (JsonElement detail : form.getAsJsonArray("BASELINE_DETAILS")) {
            JsonObject row = detail.getAsJsonObject();
            if (!row.get("Input_Type").getAsString().startsWith("TEXT") || row.get("Input_Type").getAsString().equals("TEXT BOX")) {
                if (!answers.has(row.get("Cat_Id").getAsString())) {
                    return Call.reply("201", "Answer missing for " + row.get("Cat_Name").getAsString());
                }
            }
        }
        JsonArray stored = call.data.table("baselineAssessments");
        for (Iterator<JsonElement> it = stored.iterator(); it.hasNext(); ) {
            JsonObject row = it.next().getAsJsonObject();
            if (row.get("SCHOOL_ID").getAsString().equals(call.session.schoolId()) && row.get("CHILD_ID").getAsString().equals(childId)
                    && row.get("LEARNING_PROGRESS").getAsString().equals(level)) {
                it.remove();
            }
        }
        JsonObject entry = new JsonObject();
        entry.addProperty("SCHOOL_ID", call.session.schoolId());
        entry.addProperty("CHILD_ID", childId);
        entry.addProperty("CLASS", call.text("CLASS"));
        entry.addProperty("SECTION_ID", call.text("SECTION_ID"));
        entry.addProperty("LEARNING_PROGRESS", level);
        entry.addProperty("USER_NAME", call.session.userId());
        entry.add("ANSWERS", answers);
        stored.add(entry);
        return Call.reply("200", "Baseline assessment submitted successfully");
    }
}
