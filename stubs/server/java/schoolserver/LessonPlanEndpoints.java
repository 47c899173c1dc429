package schoolserver;

import static schoolserver.SchoolData.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the school server (see SchoolServer): lesson plans. A teacher's submitted plan is
 * stored in the table "lessonPlans" as pending; the head master of the school counts and lists the
 * pending ones and answers their questionnaire: every answer "Y" approves a plan, any "N" rejects
 * it with those questions and remarks. A rejected plan is in its teacher's rejected list until the
 * teacher resubmits it, which makes it pending again. A plan is known by its teacher, medium,
 * class, subject and lesson; names come from the school's master data.
 */
public class LessonPlanEndpoints implements Endpoints {
    static final String TABLE = "lessonPlans";
    static final String[] COPIES = {"HM_APPROVED_COPY1", "HM_APPROVED_COPY2", "HM_APPROVED_COPY3"};

    @Override
    public void register(Registry registry) {
        registry.add("submitLessonPlan", LessonPlanEndpoints::submitLessonPlan);
        registry.add("getPendingLessonPlansCount", LessonPlanEndpoints::getPendingLessonPlansCount);
        registry.add("getPendingLessonPlans", LessonPlanEndpoints::getPendingLessonPlans);
        registry.add("submitLessonApproval", LessonPlanEndpoints::submitLessonApproval);
        registry.add("getRejectedLessonPlans", LessonPlanEndpoints::getRejectedLessonPlans);
        registry.add("resubmitLessonPlan", LessonPlanEndpoints::resubmitLessonPlan);
    }

    static JsonObject submitLessonPlan(Call call) {
        String[] keys = {"MEDIUM_ID", "Class", "SECTION_ID", "SUBJECT_ID", "LESSON_NO", "ALLOTTED_PERIODS",
                "TEACHING_START_DATE", "TEACHING_END_DATE"};
        for (String key : keys) {
            if (call.text(key).trim().isEmpty()) {
                return Call.reply("201", "Missing " + key);
            }
        }
        if (!call.text("ALLOTTED_PERIODS").matches("0*[1-9][0-9]*")) {
            return Call.reply("201", "Allotted periods must be a number greater than zero");
        }
        if (images(call, COPIES).size() == 0) {
            return Call.reply("201", "An HM approved lesson copy is required");
        }
        String medium = call.text("MEDIUM_ID"), classId = call.text("Class"), subject = call.text("SUBJECT_ID");
        String lesson = call.text("LESSON_NO");
        if (section(call.session.school, medium, classId, call.text("SECTION_ID")) == null
                || lesson(call.session.school, medium, classId, subject, lesson) == null) {
            return Call.reply("201", "Unknown medium, class, section, subject or lesson");
        }
        if (plan(call, call.session.userId(), medium, classId, subject, lesson) != null) {
            return Call.reply("201", "A lesson plan for this lesson has already been submitted");
        }
        JsonObject plan = new JsonObject();
        plan.addProperty("TEACHER_ID", call.session.userId());
        plan.addProperty("SCHOOL_ID", call.session.schoolId());
        plan.addProperty("MEDIUM_ID", medium);
        plan.addProperty("CLASS_ID", classId);
        plan.addProperty("SECTION_ID", call.text("SECTION_ID"));
        plan.addProperty("SUBJECT_ID", subject);
        plan.addProperty("LESSON_ID", lesson);
        for (String key : new String[]{"TOPIC_ID", "ALLOTTED_PERIODS", "TEACHING_START_DATE", "TEACHING_END_DATE"}) {
            plan.addProperty(key, call.text(key));
        }
        plan.add("IMAGES", images(call, COPIES));
        plan.addProperty("TEACHER_REMARKS", "");
        plan.addProperty("STATUS", "Pending");
        call.data.table(TABLE).add(plan);
        return Call.reply("200", "Lesson plan submitted successfully");
    }

    /** Pending plans of the head master's school, counted by medium, by class and by subject. */
    static JsonObject getPendingLessonPlansCount(Call call) {
        Map<String, JsonObject> mediums = new LinkedHashMap<>(), classes = new LinkedHashMap<>(),
                subjects = new LinkedHashMap<>();
        for (JsonObject plan : plans(call, "Pending")) {
            if (!text(plan, "SCHOOL_ID").equals(call.session.schoolId())) {
                continue;
            }
            String medium = text(plan, "MEDIUM_ID"), classId = text(plan, "CLASS_ID"), subject = text(plan, "SUBJECT_ID");
            JsonObject row = section(call.session.school, medium, classId, null);
            JsonObject lesson = lesson(call.session.school, medium, classId, subject, text(plan, "LESSON_ID"));
            count(mediums, medium, medium, row, "MEDIUM_NAME", "MEDIUM_NAME");
            count(classes, medium + "/" + classId, medium, row, "CLASS_ID", "Class", "CLASS_NAME", "Class_ROMAN");
            count(subjects, medium + "/" + classId + "/" + subject, medium, lesson, "CLASS_ID", "Class",
                    "SUBJECT_ID", "SUBJECT_ID", "SUBJECT_NAME", "SUBJECT");
        }
        JsonObject response = Call.reply("200", "Success");
        response.add("PENDING_COUNT_MEDIUM", array(mediums));
        response.add("PENDING_COUNT_CLASS", array(classes));
        response.add("PENDING_COUNT_SUBJECT", array(subjects));
        return response;
    }

    static JsonObject getPendingLessonPlans(Call call) {
        JsonArray list = new JsonArray();
        for (JsonObject plan : plans(call, "Pending")) {
            if (text(plan, "SCHOOL_ID").equals(call.session.schoolId()) && same(call, plan, "MEDIUM_ID", "CLASS_ID", "SUBJECT_ID")) {
                JsonObject row = new JsonObject();
                row.addProperty("LESSON_NAME", lessonName(call, plan));
                row.addProperty("LESSON_ID", text(plan, "LESSON_ID"));
                row.addProperty("TEACHER_ID", text(plan, "TEACHER_ID"));
                String[] urls = {"IMAGE_ONE_URL", "IMAGE_TWO_URL", "IMAGE_THREE_URL"};
                JsonArray images = plan.getAsJsonArray("IMAGES");
                for (int i = 0; i < urls.length; i++) {
                    // The plan's photos as data URLs, which the image viewer loads like any URL.
                    row.addProperty(urls[i], i < images.size() ? "data:image/jpeg;base64," + images.get(i).getAsString() : "");
                }
                row.addProperty("TEACHER_REMARKS", text(plan, "TEACHER_REMARKS"));
                list.add(row);
            }
        }
        JsonObject response = Call.reply("200", "Success");
        response.add("PENDING_LESSON_PLANS", list);
        return response;
    }

    /**
     * The head master's answers for one or more plans: each question needs "Y" or "N", an "N"
     * needs remarks. All "Y" approves the plan; any "N" rejects it with those questions.
     */
    static JsonObject submitLessonApproval(Call call) {
        if (!"23".equals(text(call.session.user, "ROLE_ID"))) {
            return Call.reply("201", "Only the head master can approve lesson plans");
        }
        JsonElement given = call.request.get("LESSON_PLANS");
        if (given == null || !given.isJsonArray() || given.getAsJsonArray().size() == 0) {
            return Call.reply("201", "No lesson plans to approve");
        }
        Map<JsonObject, JsonArray> decisions = new LinkedHashMap<>();
        for (JsonElement element : given.getAsJsonArray()) {
            JsonObject answer = element.getAsJsonObject();
            JsonObject plan = plan(call, text(answer, "TEACHER_ID"), call.text("MEDIUM_ID"), call.text("CLASS_ID"),
                    call.text("SUBJECT_ID"), text(answer, "LESSON_ID"));
            if (plan == null || !text(plan, "STATUS").equals("Pending") || !text(plan, "SCHOOL_ID").equals(call.session.schoolId())) {
                return Call.reply("201", "No pending lesson plan for lesson " + text(answer, "LESSON_ID"));
            }
            JsonArray questions = answer.has("QUESTIONNAIRE") ? answer.getAsJsonArray("QUESTIONNAIRE") : new JsonArray();
            if (questions.size() == 0) {
                return Call.reply("201", "The questionnaire is missing");
            }
            JsonArray rejected = new JsonArray();
            for (JsonElement q : questions) {
                JsonObject question = q.getAsJsonObject();
                String choice = text(question, "Choice");
                if (!choice.equals("Y") && !choice.equals("N")) {
                    return Call.reply("201", "Please answer Yes/No for " + text(question, "Question"));
                }
                if (choice.equals("N")) {
                    if (text(question, "Remarks").trim().isEmpty()) {
                        return Call.reply("201", "Please enter remarks for " + text(question, "Question"));
                    }
                    JsonObject row = new JsonObject();
                    row.addProperty("QUESTION_ID", text(question, "QuestionId"));
                    row.addProperty("QUESTION", text(question, "Question"));
                    row.addProperty("HM_REMARKS", text(question, "Remarks"));
                    rejected.add(row);
                }
            }
            decisions.put(plan, rejected);
        }
        for (Map.Entry<JsonObject, JsonArray> decision : decisions.entrySet()) {
            decision.getKey().addProperty("STATUS", decision.getValue().size() == 0 ? "Approved" : "Rejected");
            decision.getKey().add("REJECTED_QUESTIONS", decision.getValue());
            decision.getKey().addProperty("APPROVED_BY", call.session.userId());
        }
        return Call.reply("200", "Lesson approval submitted successfully");
    }

    static JsonObject getRejectedLessonPlans(Call call) {
        JsonArray list = new JsonArray();
        for (JsonObject plan : plans(call, "Rejected")) {
            if (text(plan, "TEACHER_ID").equals(call.session.userId())) {
                JsonObject row = new JsonObject();
                for (String key : new String[]{"MEDIUM_ID", "CLASS_ID", "SUBJECT_ID", "LESSON_ID"}) {
                    row.addProperty(key, text(plan, key));
                }
                row.addProperty("LESSON_NAME", lessonName(call, plan));
                row.add("REJECTED_QUESTIONS", plan.get("REJECTED_QUESTIONS").deepCopy());
                list.add(row);
            }
        }
        JsonObject response = Call.reply("200", "Success");
        response.add("REJECTED_LESSON_PLANS", list);
        return response;
    }

    /** The teacher's corrected plan: new photos and remarks, and it is pending again. */
    static JsonObject resubmitLessonPlan(Call call) {
        JsonObject plan = plan(call, call.session.userId(), call.text("MEDIUM_ID"), call.text("CLASS_ID"),
                call.text("SUBJECT_ID"), call.text("LESSON_ID"));
        if (plan == null || !text(plan, "STATUS").equals("Rejected")) {
            return Call.reply("201", "No rejected lesson plan for this lesson");
        }
        if (call.text("REMARKS").trim().isEmpty()) {
            return Call.reply("201", "Remarks are required");
        }
        if (images(call, "IMAGE1_LP", "IMAGE2_LP", "IMAGE3_LP").size() == 0) {
            return Call.reply("201", "A lesson plan copy is required");
        }
        plan.add("IMAGES", images(call, "IMAGE1_LP", "IMAGE2_LP", "IMAGE3_LP"));
        plan.addProperty("TEACHER_REMARKS", call.text("REMARKS"));
        plan.addProperty("STATUS", "Pending");
        plan.remove("REJECTED_QUESTIONS");
        return Call.reply("200", "Lesson plan resubmitted successfully");
    }

    // The non-empty photos under the keys, as Base64 without line breaks.
    static JsonArray images(Call call, String... keys) {
        JsonArray images = new JsonArray();
        for (String key : keys) {
            String image = call.text(key).replaceAll("\\s", "");
            if (!image.isEmpty()) {
                images.add(image);
            }
        }
        return images;
    }

    static List<JsonObject> plans(Call call, String status) {
        List<JsonObject> plans = new ArrayList<>();
        for (JsonElement element : call.data.table(TABLE)) {
            if (text(element.getAsJsonObject(), "STATUS").equals(status)) {
                plans.add(element.getAsJsonObject());
            }
        }
        return plans;
    }

    static JsonObject plan(Call call, String teacher, String medium, String classId, String subject, String lesson) {
        for (JsonElement element : call.data.table(TABLE)) {
            JsonObject plan = element.getAsJsonObject();
            if (text(plan, "TEACHER_ID").equals(teacher) && text(plan, "MEDIUM_ID").equals(medium)
                    && text(plan, "CLASS_ID").equals(classId) && text(plan, "SUBJECT_ID").equals(subject)
                    && text(plan, "LESSON_ID").equals(lesson)) {
                return plan;
            }
        }
        return null;
    }

    static boolean same(Call call, JsonObject plan, String... keys) {
        for (String key : keys) {
            if (!call.text(key).equals(text(plan, key))) {
                return false;
            }
        }
        return true;
    }

    // The school's ClassesSections row of the medium and class (and section, unless null).
    static JsonObject section(JsonObject school, String medium, String classId, String section) {
        for (JsonElement element : school.getAsJsonArray("ClassesSections")) {
            JsonObject row = element.getAsJsonObject();
            if (text(row, "MEDIUM_ID").equals(medium) && text(row, "Class").equals(classId)
                    && (section == null || text(row, "SECTION_ID").equals(section))) {
                return row;
            }
        }
        return null;
    }

    static JsonObject lesson(JsonObject school, String medium, String classId, String subject, String lesson) {
        for (JsonElement element : school.getAsJsonArray("SubjectsLessons")) {
            JsonObject row = element.getAsJsonObject();
            if (text(row, "MEDIUM_ID").equals(medium) && text(row, "Class").equals(classId)
                    && text(row, "SUBJECT_ID").equals(subject) && text(row, "LESSON_NO").equals(lesson)) {
                return row;
            }
        }
        return null;
    }

    static String lessonName(Call call, JsonObject plan) {
        JsonObject lesson = lesson(call.session.school, text(plan, "MEDIUM_ID"), text(plan, "CLASS_ID"),
                text(plan, "SUBJECT_ID"), text(plan, "LESSON_ID"));
        return lesson == null ? text(plan, "LESSON_ID") : text(lesson, "LESSON_NAME");
    }

    /**
     * Adds one to the count row under key, made on first sight: the medium and, from source, the
     * pairs of (response key, source key).
     */
    static void count(Map<String, JsonObject> counts, String key, String medium, JsonObject source, String... keys) {
        JsonObject row = counts.get(key);
        if (row == null) {
            row = new JsonObject();
            row.addProperty("MEDIUM_ID", medium);
            for (int i = 0; i + 1 < keys.length; i += 2) {
                row.addProperty(keys[i], text(source, keys[i + 1]));
            }
            row.addProperty("PENDING_COUNT", "0");
            counts.put(key, row);
        }
        row.addProperty("PENDING_COUNT", String.valueOf(Integer.parseInt(text(row, "PENDING_COUNT")) + 1));
    }

    static JsonArray array(Map<String, JsonObject> rows) {
        JsonArray array = new JsonArray();
        rows.values().forEach(array::add);
        return array;
    }
}
