package schoolserver;

import static schoolserver.SchoolData.find;
import static schoolserver.SchoolData.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Stand-in for the school server (see SchoolServer): the sports reports, computed from what the
 * PET's jobs stored for the school ("gameRegistrations", "teams", "dailyPractice" of SportsEndpoints;
 * "sportsCompetitions", "schoolGames" of CompetitionEndpoints). The list of reports is seeded
 * ("sportsReports"); a report answers its header, column widths and cells (a bold header row, then
 * one row per record).
 */
public class ReportEndpoints implements Endpoints {
    @Override
    public void register(Registry registry) {
        registry.add("getClasses", ReportEndpoints::classes);
        registry.add("getReportData", ReportEndpoints::reportData);
        registry.add("getSportsReports", ReportEndpoints::sportsReports);
        registry.add("fetchReport", ReportEndpoints::fetchReport);
    }

    /** The school's records of a stored table. */
    static List<JsonObject> stored(Call call, String table) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement row : call.data.table(table)) {
            if (text(row.getAsJsonObject(), "SCHOOL_ID").equals(call.session.schoolId())) {
                rows.add(row.getAsJsonObject());
            }
        }
        return rows;
    }

    static String gameName(Call call, String gameId) {
        JsonObject game = CompetitionEndpoints.game(call, gameId);
        return game == null ? gameId : text(game, "GAME_NAME");
    }

    static String eventName(Call call, String gameId) {
        JsonObject event = call.data.find("sgfGames", "Game_Id", gameId);
        return event == null ? gameId : text(event, "Game_name");
    }

    static JsonObject classes(Call call) {
        JsonArray list = new JsonArray();
        for (JsonElement row : call.session.school.getAsJsonArray("ClassesMaster")) {
            list.add(CompetitionEndpoints.item("CLASS_ID", text(row.getAsJsonObject(), "CLASS_ID"),
                    "CLASS_NAME", text(row.getAsJsonObject(), "CLASS_NAME")));
        }
        JsonObject response = Call.reply("200", "Classes");
        response.add("Classes", list);
        return response;
    }

    /** The class's players: each student with each sport they are registered, in a team or entered for. */
    static JsonObject reportData(Call call) {
        String classId = call.text("CLASS_ID");
        if (find(call.session.school.getAsJsonArray("ClassesMaster"), "CLASS_ID", classId) == null) {
            return Call.reply("201", "Unknown class");
        }
        Set<String> players = new LinkedHashSet<>();
        for (JsonObject registration : stored(call, "gameRegistrations")) {
            players.add(text(registration, "STUDENT_ID") + "\n" + gameName(call, text(registration, "GAME_ID")));
        }
        for (JsonObject team : stored(call, "teams")) {
            for (JsonElement member : team.getAsJsonArray("STUDENTS_LIST")) {
                players.add(text(member.getAsJsonObject(), "STUDENT_ID") + "\n" + text(team, "GAME_NAME"));
            }
        }
        for (JsonObject entry : stored(call, "schoolGames")) {
            players.add(text(entry, "STUDENT_ID") + "\n" + eventName(call, text(entry, "GAME_ID")));
        }
        JsonArray list = new JsonArray();
        for (String player : players) {
            String[] parts = player.split("\n");
            JsonObject student = CompetitionEndpoints.student(call, parts[0]);
            if (student != null && text(student, "CLASS_ID").equals(classId)) {
                JsonObject row = CompetitionEndpoints.item("PLAYER_ID", parts[0], "PLAYER_NAME", text(student, "STUDENT_NAME"));
                row.addProperty("SPORT_NAME", parts[1]);
                row.addProperty("DOB", text(student, "DOB"));
                list.add(row);
            }
        }
        JsonObject response = Call.reply("200", "Report data");
        response.add("REPORT_LIST", list);
        return response;
    }

    static JsonObject sportsReports(Call call) {
        JsonObject response = Call.reply("200", "Sports reports");
        response.add("ReportsList", call.data.table("sportsReports").deepCopy());
        return response;
    }

    static String studentName(Call call, String studentId) {
        JsonObject student = CompetitionEndpoints.student(call, studentId);
        return student == null ? studentId : text(student, "STUDENT_NAME");
    }

    /** The report's header row then its records' rows; widths are relative, one per column. */
    static List<String[]> rows(Call call, String reportId) {
        List<String[]> rows = new ArrayList<>();
        switch (reportId) {
            case "1":
                rows.add(new String[]{"S.No", "Student", "Class", "Game"});
                for (JsonObject r : stored(call, "gameRegistrations")) {
                    rows.add(new String[]{"", studentName(call, text(r, "STUDENT_ID")), text(r, "CLASS"), gameName(call, text(r, "GAME_ID"))});
                }
                break;
            case "2":
                rows.add(new String[]{"S.No", "Team", "Game", "Players"});
                for (JsonObject r : stored(call, "teams")) {
                    rows.add(new String[]{"", text(r, "TEAM_NAME"), text(r, "GAME_NAME"), String.valueOf(r.getAsJsonArray("STUDENTS_LIST").size())});
                }
                break;
            case "3":
                rows.add(new String[]{"S.No", "Game", "Students", "Teams"});
                for (JsonObject r : stored(call, "dailyPractice")) {
                    rows.add(new String[]{"", gameName(call, text(r, "GAME_ID")), text(r, "NO_OF_STUDENTS"), text(r, "NO_OF_TEAMS_PLAYING")});
                }
                break;
            case "4":
                rows.add(new String[]{"S.No", "Game", "Team / Student", "Level", "Date"});
                for (JsonObject r : stored(call, "sportsCompetitions")) {
                    JsonObject game = CompetitionEndpoints.game(call, text(r, "GAME_ID"));
                    JsonObject name = game == null ? null : find(CompetitionEndpoints.competitors(call, game),
                            "COMPETITION_ID", text(r, "GROUP_OR_STUDENT_ID"));
                    rows.add(new String[]{"", gameName(call, text(r, "GAME_ID")), name == null ? text(r, "GROUP_OR_STUDENT_ID")
                            : text(name, "COMPETITION_NAME"), text(r, "COMPETITION_LEVEL"), text(r, "DATE_OF_COMPETITION")});
                }
                break;
            case "5":
                rows.add(new String[]{"S.No", "Student", "Event", "Age Category", "Shoe Size", "Dress Size"});
                for (JsonObject r : stored(call, "schoolGames")) {
                    JsonObject category = call.data.find("sgfAgeCategories", "AgeCategoryID", text(r, "AGE_CATEGORY_ID"));
                    JsonObject shoe = call.data.find("shoeSizes", "Shoe_Size_Id", text(r, "SHOE_SIZE_ID"));
                    JsonObject dress = call.data.find("dressSizes", "Dress_Size_Id", text(r, "DRESS_SIZE_ID"));
                    rows.add(new String[]{"", studentName(call, text(r, "STUDENT_ID")), eventName(call, text(r, "GAME_ID")),
                            text(category, "AgeCategory"), text(shoe, "Shoe_Size"), text(dress, "Dress_Size")});
                }
                break;
            default:
                return null;
        }
        for (int i = 1; i < rows.size(); i++) {
            rows.get(i)[0] = String.valueOf(i);
        }
        return rows;
    }

    static JsonObject cell(int order, String value, boolean header) {
        JsonObject cell = new JsonObject();
        cell.addProperty("OrderId", order);
        cell.addProperty("Size", header ? 11 : 10);
        cell.addProperty("FontStyle", header ? 1 : 0);
        cell.addProperty("ColSpan", 1);
        cell.addProperty("RowSpan", 1);
        cell.addProperty("Value", value);
        return cell;
    }

    static JsonObject fetchReport(Call call) {
        JsonObject report = call.data.find("sportsReports", "ReportId", call.text("ReportId"));
        List<String[]> rows = report == null ? null : rows(call, call.text("ReportId"));
        if (rows == null) {
            return Call.reply("201", "Unknown report");
        }
        if (rows.size() == 1) {
            return Call.reply("201", "No data found for " + text(report, "ReportName"));
        }
        JsonArray widths = new JsonArray();
        for (String heading : rows.get(0)) {
            widths.add(heading.equals("S.No") ? 1f : 3f);
        }
        JsonArray cells = new JsonArray();
        for (String[] row : rows) {
            for (String value : row) {
                cells.add(cell(cells.size() + 1, value, row == rows.get(0)));
            }
        }
        JsonObject response = Call.reply("200", "Report");
        response.addProperty("ReportHeader", text(report, "ReportName"));
        response.add("COLUMN_WIDTH", widths);
        response.add("ReportData", cells);
        response.addProperty("TimeStamp", new SimpleDateFormat("dd-MM-yyyy HH:mm:ss").format(new Date()));
        return response;
    }
}
