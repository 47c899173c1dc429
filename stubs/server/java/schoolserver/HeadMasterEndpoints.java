package schoolserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
 * Stand-in for the school server (see SchoolServer): the head master's data entry. getSubjects
 * answers a class's subjects in a medium from the school's SubjectsLessons; submitDataEntry checks
 * the classes, sections, subjects and teachers against the school's master lists and stores them in
 * "hmDataEntry" (one row per school, school type, medium and class, replaced on each submission).
 * Once a school has an entry, a teacher's login answers only the SubjectsLessons of the classes and
 * subjects the head master gave that teacher (teacherView).
 */
public class HeadMasterEndpoints implements Endpoints {
    @Override
    public void register(Registry registry) {
        registry.add("getSubjects", HeadMasterEndpoints::subjects);
        registry.add("submitDataEntry", HeadMasterEndpoints::submitDataEntry);
    }

    /** Distinct SUBJECT_ID/SUBJECT_NAME of the school's lessons for the class and medium. */
    static JsonArray classSubjects(JsonObject school, String classId, String mediumId) {
        JsonArray subjects = new JsonArray();
        Set<String> seen = new HashSet<>();
        for (JsonElement row : school.getAsJsonArray("SubjectsLessons")) {
            JsonObject lesson = row.getAsJsonObject();
            if (lesson.get("Class").getAsString().equals(classId) && lesson.get("MEDIUM_ID").getAsString().equals(mediumId)
                    && seen.add(lesson.get("SUBJECT_ID").getAsString())) {
                JsonObject subject = new JsonObject();
                subject.addProperty("SUBJECT_ID", lesson.get("SUBJECT_ID").getAsString());
                subject.addProperty("SUBJECT_NAME", lesson.get("SUBJECT").getAsString());
                subjects.add(subject);
            }
        }
        return subjects;
    }

    /** True when a row of the list (e.g. a school's master list) has the value under the key. */
    static boolean listed(JsonArray rows, String key, String value) {
        return SchoolData.find(rows, key, value) != null;
    }

    static JsonObject subjects(Call call) {
        String classId = call.text("CLASS");
        String mediumId = call.text("MEDIUM_ID");
        if (!listed(call.session.school.getAsJsonArray("ClassesMaster"), "CLASS_ID", classId) || !listed(call.session.school.getAsJsonArray("Medium"), "MEDIUM_ID", mediumId)) {
            return Call.reply("201", "Invalid class or medium");
        }
        JsonArray subjects = classSubjects(call.session.school, classId, mediumId);
        if (subjects.isEmpty()) {
            return Call.reply("201", "No subjects are available for this class");
        }
        JsonObject response = Call.reply("200", "Subjects fetched successfully");
        response.add("SUBJECTS", subjects);
        return response;
    }

    static JsonObject submitDataEntry(Call call) {
        JsonObject school = call.session.school;
        String mediumId = call.text("MEDIUM_ID");
        String schoolType = call.text("SCHOOL_CATEGORY");
        if (!call.text("SCHOOL_ID").equals(school.get("SCHOOL_ID").getAsString()) || schoolType.isEmpty()
                || !listed(school.getAsJsonArray("Medium"), "MEDIUM_ID", mediumId)) {
            return Call.reply("201", "Invalid school, school type or medium");
        }
        JsonArray classes = call.request.has("Classes") ? call.request.getAsJsonArray("Classes") : new JsonArray();
        if (classes.isEmpty()) {
            return Call.reply("201", "No classes submitted");
        }
        for (JsonElement element : classes) {
            JsonObject entry = element.getAsJsonObject();
            String classId = entry.get("Class").getAsString();
            JsonArray subjects = classSubjects(school, classId, mediumId);
            if (!listed(school.getAsJsonArray("ClassesMaster"), "CLASS_ID", classId) || entry.getAsJsonArray("Sections").isEmpty()
                    || entry.getAsJsonArray("Subjects").size() != subjects.size()) {
                return Call.reply("201", "Sections and subjects of class " + classId + " are incomplete");
            }
            for (JsonElement section : entry.getAsJsonArray("Sections")) {
                if (!listed(school.getAsJsonArray("SectionsMaster"), "SECTION_ID", section.getAsJsonObject().get("SECTION_ID").getAsString())) {
                    return Call.reply("201", "Unknown section in class " + classId);
                }
            }
            for (JsonElement element2 : entry.getAsJsonArray("Subjects")) {
                JsonObject subject = element2.getAsJsonObject();
                JsonArray teachers = subject.getAsJsonArray("Teachers");
                if (!listed(subjects, "SUBJECT_ID", subject.get("SUBJECT_ID").getAsString()) || teachers.isEmpty()) {
                    return Call.reply("201", "Teachers of class " + classId + " are incomplete");
                }
                for (JsonElement teacher : teachers) {
                    if (!listed(school.getAsJsonArray("TeachersMaster"), "TEACHER_ID", teacher.getAsJsonObject().get("TEACHER_ID").getAsString())) {
                        return Call.reply("201", "Unknown teacher in class " + classId);
                    }
                }
            }
        }
        JsonArray stored = call.data.table("hmDataEntry");
        for (JsonElement element : classes) {
            JsonObject entry = element.getAsJsonObject().deepCopy();
            for (Iterator<JsonElement> it = stored.iterator(); it.hasNext(); ) {
                JsonObject row = it.next().getAsJsonObject();
                if (row.get("SCHOOL_ID").getAsString().equals(school.get("SCHOOL_ID").getAsString()) && row.get("SCHOOL_CATEGORY").getAsString().equals(schoolType)
                        && row.get("MEDIUM_ID").getAsString().equals(mediumId) && row.get("Class").equals(entry.get("Class"))) {
                    it.remove();
                }
            }
            entry.addProperty("SCHOOL_ID", school.get("SCHOOL_ID").getAsString());
            entry.addProperty("SCHOOL_CATEGORY", schoolType);
            entry.addProperty("MEDIUM_ID", mediumId);
            entry.addProperty("USER_NAME", call.session.userId());
            stored.add(entry);
        }
        return Call.reply("200", "Data submitted successfully");
    }

    /**
     * A teacher's login (LoginEndpoints): when the school has a data entry, SubjectsLessons keeps
     * only the lessons of the classes, mediums and subjects assigned to this teacher.
     */
    static void teacherView(SchoolData data, JsonObject user, JsonObject response) {
        Set<String> assigned = new HashSet<>();
        boolean entered = false;
        for (JsonElement element : data.table("hmDataEntry")) {
            JsonObject entry = element.getAsJsonObject();
            if (entry.get("SCHOOL_ID").getAsString().equals(user.get("SCHOOL_ID").getAsString())) {
                entered = true;
                for (JsonElement subject : entry.getAsJsonArray("Subjects")) {
                    if (listed(subject.getAsJsonObject().getAsJsonArray("Teachers"), "TEACHER_ID", user.get("USERNAME").getAsString())) {
                        assigned.add(entry.get("Class").getAsString() + "/" + entry.get("MEDIUM_ID").getAsString() + "/" + subject.getAsJsonObject().get("SUBJECT_ID").getAsString());
                    }
                }
            }
        }
        if (!entered || !"01".equals(user.get("ROLE_ID").getAsString())) {
            return;
        }
        JsonArray lessons = new JsonArray();
        for (JsonElement row : response.getAsJsonArray("SubjectsLessons")) {
            JsonObject lesson = row.getAsJsonObject();
            if (assigned.contains(lesson.get("Class").getAsString() + "/" + lesson.get("MEDIUM_ID").getAsString() + "/" + lesson.get("SUBJECT_ID").getAsString())) {
                lessons.add(lesson);
            }
        }
        response.add("SubjectsLessons", lessons);
    }
}
