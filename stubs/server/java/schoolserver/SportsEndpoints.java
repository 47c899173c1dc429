package schoolserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
 * Stand-in for the school server (see SchoolServer): the PET's sports jobs. Students come from the
 * seeded "students" table (per school and class), games from the school's GAMES_LIST. Stored:
 * "gameRegistrations" (a class's students registered for a game), "teams" (a game's teams and
 * their members), "dailyPractice" (practice sessions with their photo). (submitBmi is AccountEndpoints'.)
 */
public class SportsEndpoints implements Endpoints {
    @Override
    public void register(Registry registry) {
        registry.add("getRegistrationStudents", SportsEndpoints::registrationStudents);
        registry.add("submitChildrenRegistration", SportsEndpoints::submitRegistration);
        registry.add("getTeamsList", SportsEndpoints::teamsList);
        registry.add("getTeamStudents", SportsEndpoints::teamStudents);
        registry.add("submitTeamRegistration", SportsEndpoints::submitTeam);
        registry.add("deleteTeam", SportsEndpoints::deleteTeam);
        registry.add("submitDailyPracticeData", SportsEndpoints::submitDailyPractice);
    }

    /** The school's students, of the class unless classId is null. */
    static JsonArray students(Call call, String classId) {
        JsonArray students = new JsonArray();
        for (JsonElement row : call.data.table("students")) {
            JsonObject student = row.getAsJsonObject();
            if (student.get("SCHOOL_ID").getAsString().equals(call.session.schoolId())
                    && (classId == null || student.get("CLASS_ID").getAsString().equals(classId))) {
                students.add(student);
            }
        }
        return students;
    }

    static JsonObject listed(String studentId, String name, boolean chosen) {
        JsonObject student = new JsonObject();
        student.addProperty("STUDENT_ID", studentId);
        student.addProperty("STUDENT_NAME", name);
        student.addProperty("FLAG", chosen ? "Y" : "N");
        return student;
    }

    /** The ids of a submitted STUDENTS_LIST, or null when one is not a student of the list given. */
    static Set<String> chosen(Call call, JsonArray of) {
        Set<String> known = new HashSet<>();
        for (JsonElement student : of) {
            known.add(student.getAsJsonObject().get("STUDENT_ID").getAsString());
        }
        Set<String> ids = new HashSet<>();
        JsonArray list = call.request.has("STUDENTS_LIST") ? call.request.getAsJsonArray("STUDENTS_LIST") : new JsonArray();
        for (JsonElement student : list) {
            String id = student.getAsJsonObject().get("STUDENT_ID").getAsString();
            if (!known.contains(id)) {
                return null;
            }
            ids.add(id);
        }
        return ids;
    }

    /** A class's students for a game, those registered for it flagged "Y". */
    static JsonObject registrationStudents(Call call) {
        JsonArray students = students(call, call.text("CLASS"));
        if (students.isEmpty() || CompetitionEndpoints.game(call, call.text("GAME_ID")) == null) {
            return Call.reply("201", "Unknown class or game");
        }
        JsonArray list = new JsonArray();
        for (JsonElement row : students) {
            JsonObject student = row.getAsJsonObject();
            String id = student.get("STUDENT_ID").getAsString();
            boolean registered = false;
            for (JsonElement registration : call.data.table("gameRegistrations")) {
                JsonObject r = registration.getAsJsonObject();
                registered |= r.get("GAME_ID").getAsString().equals(call.text("GAME_ID")) && r.get("STUDENT_ID").getAsString().equals(id);
            }
            list.add(listed(id, student.get("STUDENT_NAME").getAsString(), registered));
        }
        JsonObject response = Call.reply("200", "Students list");
        response.add("STUDENTS_LIST", list);
        return response;
    }

    /** The class's registrations for the game become the students sent. */
    static JsonObject submitRegistration(Call call) {
        String classId = call.text("CLASS");
        String gameId = call.text("GAME_ID");
        JsonArray students = students(call, classId);
        Set<String> ids = chosen(call, students);
        if (students.isEmpty() || CompetitionEndpoints.game(call, gameId) == null || ids == null || ids.isEmpty()) {
            return Call.reply("201", "Please send a class, a game and students of that class");
        }
        JsonArray registrations = call.data.table("gameRegistrations");
        for (Iterator<JsonElement> it = registrations.iterator(); it.hasNext(); ) {
            JsonObject r = it.next().getAsJsonObject();
            if (r.get("SCHOOL_ID").getAsString().equals(call.session.schoolId()) && r.get("CLASS").getAsString().equals(classId)
                    && r.get("GAME_ID").getAsString().equals(gameId)) {
                it.remove();
            }
        }
        for (String id : ids) {
            JsonObject r = new JsonObject();
            r.addProperty("SCHOOL_ID", call.session.schoolId());
            r.addProperty("CLASS", classId);
            r.addProperty("GAME_ID", gameId);
            r.addProperty("STUDENT_ID", id);
            registrations.add(r);
        }
        return Call.reply("200", "Students registered successfully");
    }

    static JsonObject team(Call call, String teamId) {
        for (JsonElement row : call.data.table("teams")) {
            JsonObject team = row.getAsJsonObject();
            if (team.get("TEAM_ID").getAsString().equals(teamId) && team.get("SCHOOL_ID").getAsString().equals(call.session.schoolId())) {
                return team;
            }
        }
        return null;
    }

    static JsonObject teamsList(Call call) {
        JsonArray list = new JsonArray();
        for (JsonElement row : call.data.table("teams")) {
            JsonObject team = row.getAsJsonObject();
            if (team.get("SCHOOL_ID").getAsString().equals(call.session.schoolId())) {
                JsonObject item = new JsonObject();
                for (String key : new String[]{"TEAM_ID", "TEAM_NAME", "GAME_ID", "GAME_NAME"}) {
                    item.add(key, team.get(key));
                }
                list.add(item);
            }
        }
        JsonObject response = Call.reply("200", "Teams list");
        response.add("TEAMS_LIST", list);
        return response;
    }

    /** The school's students free for the game's team: the team's members flagged "Y", members of its other teams left out. */
    static JsonObject teamStudents(Call call) {
        String gameId = call.text("GAME_ID");
        JsonObject own = call.text("TEAM_ID").isEmpty() ? null : team(call, call.text("TEAM_ID"));
        if (CompetitionEndpoints.game(call, gameId) == null || (!call.text("TEAM_ID").isEmpty() && own == null)) {
            return Call.reply("201", "Unknown game or team");
        }
        Set<String> members = new HashSet<>();
        Set<String> taken = new HashSet<>();
        for (JsonElement row : call.data.table("teams")) {
            JsonObject team = row.getAsJsonObject();
            if (team.get("GAME_ID").getAsString().equals(gameId) && team.get("SCHOOL_ID").getAsString().equals(call.session.schoolId())) {
                for (JsonElement member : team.getAsJsonArray("STUDENTS_LIST")) {
                    (team == own ? members : taken).add(member.getAsJsonObject().get("STUDENT_ID").getAsString());
                }
            }
        }
        JsonArray list = new JsonArray();
        for (JsonElement row : students(call, null)) {
            String id = row.getAsJsonObject().get("STUDENT_ID").getAsString();
            if (!taken.contains(id)) {
                list.add(listed(id, row.getAsJsonObject().get("STUDENT_NAME").getAsString(), members.contains(id)));
            }
        }
        JsonObject response = Call.reply("200", "Students list");
        response.add("STUDENTS_LIST", list);
        return response;
    }

    /** A new team (TEAM_ID "") or the team's new name and members: as many students as the game allows. */
    static JsonObject submitTeam(Call call) {
        JsonObject game = CompetitionEndpoints.game(call, call.text("GAME_ID"));
        Set<String> ids = chosen(call, students(call, null));
        if (game == null || call.text("TEAM_NAME").trim().isEmpty() || ids == null
                || ids.size() != game.get("PERSONS_ALLOWED").getAsInt()) {
            return Call.reply("201", "Please send a game, a team name and as many students as the game allows");
        }
        JsonObject team = call.text("TEAM_ID").isEmpty() ? new JsonObject() : team(call, call.text("TEAM_ID"));
        if (team == null || (team.has("GAME_ID") && !team.get("GAME_ID").getAsString().equals(call.text("GAME_ID")))) {
            return Call.reply("201", "Unknown team");
        }
        if (!team.has("TEAM_ID")) {
            int next = 1;
            for (JsonElement row : call.data.table("teams")) {
                next = Math.max(next, row.getAsJsonObject().get("TEAM_ID").getAsInt() + 1);
            }
            team.addProperty("TEAM_ID", String.valueOf(next));
            team.addProperty("SCHOOL_ID", call.session.schoolId());
            team.addProperty("GAME_ID", call.text("GAME_ID"));
            team.addProperty("GAME_NAME", game.get("GAME_NAME").getAsString());
            call.data.table("teams").add(team);
        }
        team.addProperty("TEAM_NAME", call.text("TEAM_NAME").trim());
        team.add("STUDENTS_LIST", call.request.getAsJsonArray("STUDENTS_LIST").deepCopy());
        return Call.reply("200", call.text("TEAM_ID").isEmpty() ? "Team formed successfully" : "Team updated successfully");
    }

    static JsonObject deleteTeam(Call call) {
        JsonObject team = team(call, call.text("TEAM_ID"));
        if (team == null || !team.get("GAME_ID").getAsString().equals(call.text("GAME_ID"))) {
            return Call.reply("201", "Unknown team");
        }
        call.data.table("teams").remove(team);
        return Call.reply("200", "Team deleted successfully");
    }

    static boolean positive(String count) {
        return count.matches("[0-9]+") && Integer.parseInt(count) > 0;
    }

    static JsonObject submitDailyPractice(Call call) {
        if (CompetitionEndpoints.game(call, call.text("GAME_ID")) == null || !positive(call.text("NO_OF_STUDENTS"))
                || !positive(call.text("NO_OF_TEAMS_PLAYING")) || call.text("IMAGE").isEmpty()) {
            return Call.reply("201", "Please send a game, the counts and a photo");
        }
        JsonObject practice = new JsonObject();
        for (String key : new String[]{"GAME_ID", "NO_OF_STUDENTS", "NO_OF_TEAMS_PLAYING", "IMAGE"}) {
            practice.addProperty(key, call.text(key));
        }
        practice.addProperty("USER_NAME", call.session.userId());
        practice.addProperty("SCHOOL_ID", call.session.schoolId());
        call.data.table("dailyPractice").add(practice);
        return Call.reply("200", "Daily practice data submitted successfully");
    }
}
