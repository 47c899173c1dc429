package schoolserver;

import static schoolserver.SchoolData.find;
import static schoolserver.SchoolData.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Stand-in for the school server (see SchoolServer): the PET's mass drill, sports competition,
 * school games (SGF) and mandal selection jobs. Games come from the school's GAMES_LIST (their
 * GAME_TYPE "GROUP" or "ATHLETICS"), students from the seeded "students" table (BaselineEndpoints'
 * getChildrenData lists a class and section's, module "STUDENTS DATA" too), teams and game
 * registrations from what SportsEndpoints stored; the SGF events, their age categories (named by
 * the JSON keys of an event's flags, e.g. "UNDER_14"), sub categories and kit sizes are seeded
 * ("sgfGames", "sgfAgeCategories", "sgfSubcategories", "shoeSizes", "dressSizes"). Stored:
 * "massDrills", "sportsCompetitions", "schoolGames", "mandalSelections".
 */
public class CompetitionEndpoints implements Endpoints {
    @Override
    public void register(Registry registry) {
        registry.add("submitMassDrill", CompetitionEndpoints::submitMassDrill);
        registry.add("getCompetitionNames", CompetitionEndpoints::competitionNames);
        registry.add("submitSportsCompetition", CompetitionEndpoints::submitSportsCompetition);
        registry.add("getSchoolGamesData", CompetitionEndpoints::schoolGamesData);
        registry.add("submitGame", CompetitionEndpoints::submitGame);
        registry.add("getAgeCategories", CompetitionEndpoints::ageCategories);
        registry.add("getTeamPlayerNames", CompetitionEndpoints::teamPlayerNames);
        registry.add("submitMandalSelection", CompetitionEndpoints::submitMandalSelection);
    }

    static String today() {
        return new SimpleDateFormat("dd-MM-yyyy").format(new Date());
    }

    /** A stored record: the request's values of the keys, with the user, school and date. */
    static JsonObject record(Call call, String... keys) {
        JsonObject row = new JsonObject();
        for (String key : keys) {
            row.addProperty(key, call.text(key));
        }
        row.addProperty("USER_NAME", call.session.userId());
        row.addProperty("SCHOOL_ID", call.session.schoolId());
        row.addProperty("SUBMITTED_ON", today());
        return row;
    }

    static JsonObject game(Call call, String gameId) {
        return find(call.session.school.getAsJsonArray("GAMES_LIST"), "GAME_ID", gameId);
    }

    /** The school's student with this id, or null. */
    static JsonObject student(Call call, String studentId) {
        JsonObject student = call.data.find("students", "STUDENT_ID", studentId);
        return student != null && student.get("SCHOOL_ID").getAsString().equals(call.session.schoolId()) ? student : null;
    }

    static JsonObject item(String idKey, String id, String nameKey, String name) {
        JsonObject item = new JsonObject();
        item.addProperty(idKey, id);
        item.addProperty(nameKey, name);
        return item;
    }

    static boolean positive(String count) {
        return count.matches("[0-9]+") && Integer.parseInt(count) > 0;
    }

    /** Conducted ("Y") needs the students' count and a photo, not conducted ("N") the remarks. */
    static JsonObject submitMassDrill(Call call) {
        String status = call.text("STATUS");
        if (status.equals("Y") ? !positive(call.text("NO_OF_STUDENTS")) || call.text("IMAGE").isEmpty()
                : !status.equals("N") || call.text("REMARKS").trim().isEmpty()) {
            return Call.reply("201", "Please send the status with the students' count and a photo, or the remarks");
        }
        call.data.table("massDrills").add(record(call, "STATUS", "NO_OF_STUDENTS", "IMAGE", "REMARKS"));
        return Call.reply("200", "Mass drill data submitted successfully");
    }

    /** A GROUP game's teams of the school, or the students registered for an ATHLETICS game. */
    static JsonArray competitors(Call call, JsonObject game) {
        JsonArray list = new JsonArray();
        String gameId = game.get("GAME_ID").getAsString();
        if (text(game, "GAME_TYPE").equals("GROUP")) {
            for (JsonElement row : call.data.table("teams")) {
                JsonObject team = row.getAsJsonObject();
                if (text(team, "SCHOOL_ID").equals(call.session.schoolId()) && text(team, "GAME_ID").equals(gameId)) {
                    list.add(item("COMPETITION_ID", text(team, "TEAM_ID"), "COMPETITION_NAME", text(team, "TEAM_NAME")));
                }
            }
        } else {
            for (JsonElement row : call.data.table("gameRegistrations")) {
                JsonObject registration = row.getAsJsonObject();
                JsonObject student = student(call, text(registration, "STUDENT_ID"));
                if (student != null && text(registration, "GAME_ID").equals(gameId)) {
                    list.add(item("COMPETITION_ID", text(student, "STUDENT_ID"), "COMPETITION_NAME", text(student, "STUDENT_NAME")));
                }
            }
        }
        return list;
    }

    static JsonObject competitionNames(Call call) {
        JsonObject game = game(call, call.text("GAME_ID"));
        if (game == null) {
            return Call.reply("201", "Unknown game");
        }
        JsonObject response = Call.reply("200", "Competition names");
        response.add("COMPETITION_NAMES_LIST", competitors(call, game));
        return response;
    }

    static JsonObject submitSportsCompetition(Call call) {
        JsonObject game = game(call, call.text("GAME_ID"));
        if (game == null || find(competitors(call, game), "COMPETITION_ID", call.text("GROUP_OR_STUDENT_ID")) == null) {
            return Call.reply("201", "Please send a game and a team or student of it");
        }
        if (!call.text("COMPETITION_LEVEL").matches("Mandal|District|State|National")
                || !call.text("DATE_OF_COMPETITION").matches("\\d\\d-\\d\\d-\\d{4}")) {
            return Call.reply("201", "Please send the competition level and date");
        }
        call.data.table("sportsCompetitions").add(record(call, "GAME_ID", "GROUP_OR_STUDENT_ID", "COMPETITION_LEVEL",
                "DATE_OF_COMPETITION", "CERTIFICATE_IMAGE", "IMAGE"));
        return Call.reply("200", "Sports competition data submitted successfully");
    }

    /** The student of the class and section sent, or null. */
    static JsonObject classStudent(Call call) {
        JsonObject student = student(call, call.text("STUDENT_ID"));
        return student != null && text(student, "CLASS_ID").equals(call.text("CLASS_ID"))
                && text(student, "SECTION_ID").equals(call.text("SECTION_ID")) ? student : null;
    }

    static JsonObject schoolGamesData(Call call) {
        JsonObject student = classStudent(call);
        if (student == null) {
            return Call.reply("201", "Unknown student");
        }
        JsonObject response = Call.reply("200", "School games data");
        response.addProperty("FATHER_NAME", text(student, "FATHER_NAME"));
        response.addProperty("MOBILE_NUMBER", text(student, "MOBILE_NUMBER"));
        response.add("AGE_DATA", call.data.table("sgfAgeCategories").deepCopy());
        response.add("GAMES_DATA", call.data.table("sgfGames").deepCopy());
        response.add("GAMES_SUBCAT_DATA", call.data.table("sgfSubcategories").deepCopy());
        response.add("SHOE_SIZE_DATA", call.data.table("shoeSizes").deepCopy());
        response.add("DRESS_SIZE_DATA", call.data.table("dressSizes").deepCopy());
        return response;
    }

    /** A student's entry for an event of an age category, with its sub category when the event has them. */
    static JsonObject submitGame(Call call) {
        JsonObject category = call.data.find("sgfAgeCategories", "AgeCategoryID", call.text("AGE_CATEGORY_ID"));
        JsonObject event = call.data.find("sgfGames", "Game_Id", call.text("GAME_ID"));
        if (classStudent(call) == null || category == null || event == null
                || !text(event, text(category, "AgeCategory")).equals("Y")) {
            return Call.reply("201", "Please send a student of the class and an event of the age category");
        }
        boolean subcategories = false;
        boolean subcategoryFound = false;
        for (JsonElement row : call.data.table("sgfSubcategories")) {
            JsonObject subcategory = row.getAsJsonObject();
            if (text(subcategory, "Game_Id").equals(call.text("GAME_ID"))
                    && text(subcategory, "AgeCategory").equals(text(category, "AgeCategory"))) {
                subcategories = true;
                subcategoryFound |= text(subcategory, "Game_Subcat_Id").equals(call.text("GAME_SUBCAT_ID"));
            }
        }
        if (subcategories != subcategoryFound || call.data.find("shoeSizes", "Shoe_Size_Id", call.text("SHOE_SIZE_ID")) == null
                || call.data.find("dressSizes", "Dress_Size_Id", call.text("DRESS_SIZE_ID")) == null) {
            return Call.reply("201", "Please send the event's sub category and the shoe and dress sizes");
        }
        for (JsonElement row : call.data.table("schoolGames")) {
            JsonObject entry = row.getAsJsonObject();
            if (text(entry, "STUDENT_ID").equals(call.text("STUDENT_ID")) && text(entry, "GAME_ID").equals(call.text("GAME_ID"))
                    && text(entry, "SCHOOL_ID").equals(call.session.schoolId())) {
                return Call.reply("201", "The student is already entered for this event");
            }
        }
        call.data.table("schoolGames").add(record(call, "CLASS_ID", "SECTION_ID", "STUDENT_ID", "AGE_CATEGORY_ID",
                "GAME_ID", "GAME_SUBCAT_ID", "SHOE_SIZE_ID", "DRESS_SIZE_ID"));
        return Call.reply("200", "School games data submitted successfully");
    }

    /** The SGF event that the mandal selection screen names (its GAME_ID is the game's name there). */
    static JsonObject mandalGame(Call call) {
        return call.data.find("sgfGames", "MANDAL_NAME", call.text("GAME_ID"));
    }

    /** The age categories that the event is held in. */
    static JsonArray eventCategories(Call call, JsonObject event) {
        JsonArray list = new JsonArray();
        for (JsonElement row : call.data.table("sgfAgeCategories")) {
            JsonObject category = row.getAsJsonObject();
            if (text(event, text(category, "AgeCategory")).equals("Y")) {
                list.add(item("AgeCategoryId", text(category, "AgeCategoryID"), "AgeCategoryName", text(category, "AgeCategory")));
            }
        }
        return list;
    }

    static JsonObject ageCategories(Call call) {
        JsonObject event = mandalGame(call);
        if (event == null) {
            return Call.reply("201", "Unknown game");
        }
        JsonObject response = Call.reply("200", "Age categories");
        response.add("AgeCategory", eventCategories(call, event));
        return response;
    }

    /** "Team": the school's teams of the game; "Individual": the students entered for the event in the age category. */
    static JsonArray teamsOrPlayers(Call call, JsonObject event) {
        JsonArray list = new JsonArray();
        String gameId = text(event, "Game_Id");
        if (call.text("TEAM_OR_PLAYER").equals("Team")) {
            for (JsonElement row : call.data.table("teams")) {
                JsonObject team = row.getAsJsonObject();
                if (text(team, "SCHOOL_ID").equals(call.session.schoolId()) && text(team, "GAME_ID").equals(gameId)) {
                    list.add(item("TEAM_OR_PLAYER_ID", text(team, "TEAM_ID"), "TEAM_OR_PLAYER_NAME", text(team, "TEAM_NAME")));
                }
            }
        } else if (call.text("TEAM_OR_PLAYER").equals("Individual")) {
            for (JsonElement row : call.data.table("schoolGames")) {
                JsonObject entry = row.getAsJsonObject();
                JsonObject student = student(call, text(entry, "STUDENT_ID"));
                if (student != null && text(entry, "GAME_ID").equals(gameId)
                        && text(entry, "AGE_CATEGORY_ID").equals(call.text("AGE_CATEGORY_ID"))) {
                    list.add(item("TEAM_OR_PLAYER_ID", text(student, "STUDENT_ID"), "TEAM_OR_PLAYER_NAME", text(student, "STUDENT_NAME")));
                }
            }
        }
        return list;
    }

    static JsonObject teamPlayerNames(Call call) {
        JsonObject event = mandalGame(call);
        if (event == null || find(eventCategories(call, event), "AgeCategoryId", call.text("AGE_CATEGORY_ID")) == null) {
            return Call.reply("201", "Unknown game or age category");
        }
        JsonObject response = Call.reply("200", "Team or player names");
        response.add("TEAM_OR_PLAYER_NAMES", teamsOrPlayers(call, event));
        return response;
    }

    static JsonObject submitMandalSelection(Call call) {
        JsonObject event = mandalGame(call);
        if (event == null || find(eventCategories(call, event), "AgeCategoryId", call.text("AGE_CATEGORY_ID")) == null
                || find(teamsOrPlayers(call, event), "TEAM_OR_PLAYER_ID", call.text("TEAM_OR_PLAYER_ID")) == null
                || !call.text("POSITION").matches("First|Second|Third")) {
            return Call.reply("201", "Please send a game, an age category, a team or player of it and a position");
        }
        call.data.table("mandalSelections").add(record(call, "GAME_ID", "AGE_CATEGORY_ID", "TEAM_OR_PLAYER",
                "TEAM_OR_PLAYER_ID", "POSITION"));
        return Call.reply("200", "Mandal selection submitted successfully");
    }
}
