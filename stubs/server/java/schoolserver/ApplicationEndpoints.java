/*
 * Registers four session handlers that answer through Call.reply. form, approve and nearby each
 * look the number up among the pending applications first, so an application that is already
 * decided, or that belongs to another district, gets "201". nearby always uses the Permission kind
 * and sorts its schools by the rounded distance text.
 */
package schoolserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfWriter;

import java.io.ByteArrayOutputStream;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the school server (see SchoolServer): the district officer's applications. The
 * pending ones are the seed's "applications" of the officer's district and kind (FLAG "Permission" =
 * new school, "Recognition") with no decision in "applicationDecisions"; a form is the rows of
 * "applicationFormRows" filled from the application; approveApplicationForm checks and stores the
 * decision; getNearbySchools measures the "schoolLocations" from the officer's fix; formPdf makes the
 * PDF that an application's FormUrl answers (SchoolServer serves it).
 */
public class ApplicationEndpoints implements Endpoints {
    static final double NEARBY_KM = 5.0;

    @Override
    public void register(Registry registry) {
        registry.add("getPendingApplications", ApplicationEndpoints::pending);
        registry.add("getApplicationForm", ApplicationEndpoints::form);
        registry.add("approveApplicationForm", ApplicationEndpoints::approve);
        registry.add("getNearbySchools", ApplicationEndpoints::nearby);
    }

    /** The officer's pending applications of the kind the FLAG names. */
    static List<JsonObject> pendingOf(Call call, String flag) {
        List<JsonObject> pending = new ArrayList<>();
        String district = call.session.school.get("DISTRICT_ID").getAsString();
        for (JsonElement row : call.data.table("applications")) {
            JsonObject application = row.getAsJsonObject();
            String number = application.get("AppReferenceNo").getAsString();
            if (application.get("FLAG").getAsString().equals(flag)
                    && application.get("DISTRICT_ID").getAsString().equals(district)
                    && call.data.find("applicationDecisions", "AppReferenceNo", number) == null) {
                pending.add(application);
            }
        }
        return pending;
    }

    static JsonObject pendingApplication(Call call, String flag, String number) {
        for (JsonObject application : pendingOf(call, flag)) {
            if (application.get("AppReferenceNo").getAsString().equals(number)) {
                return application;
            }
        }
        return null;
    }

    static boolean knownFlag(String flag) {
        return flag.equals("Permission") || flag.equals("Recognition");
    }

    static JsonObject pending(Call call) {
        String flag = call.text("FLAG");
        if (!knownFlag(flag)) {
            return Call.reply("201", "Unknown application type");
        }
        JsonArray list = new JsonArray();
        for (JsonObject application : pendingOf(call, flag)) {
            JsonObject item = new JsonObject();
            for (String key : new String[]{"AppReferenceNo", "DistrictName", "MandalName", "AgencyName"}) {
                item.add(key, application.get(key));
            }
            list.add(item);
        }
        JsonObject response = Call.reply("200", "Success");
        response.add("App_Reference_No_List", list);
        return response;
    }

    static JsonObject form(Call call) {
        JsonObject application = pendingApplication(call, call.text("FLAG"), call.text("APPLICATION_ID"));
        if (application == null) {
            return Call.reply("201", "No pending application with this number");
        }
        JsonArray rows = new JsonArray();
        for (JsonElement template : call.data.table("applicationFormRows")) {
            JsonObject row = template.getAsJsonObject().deepCopy();
            String type = row.get("Input_Type").getAsString();
            String column = row.get("Column_Name").getAsString();
            String value = "";
            if (type.equals("TEXT")) {
                value = application.get(column).getAsString();
            } else if (type.equals("TEXTLINK")) {
                value = SchoolServer.baseUrl() + application.get(column).getAsString();
            }
            row.addProperty("Value", value);
            rows.add(row);
        }
        JsonObject response = Call.reply("200", "Success");
        response.add("APPLICATION_DATA_LIST", rows);
        return response;
    }

    /** The PDF of the application whose FormUrl is the path: its number, place and TEXT rows; null if none. */
    static byte[] formPdf(SchoolData data, String path) {
        JsonObject application = data.find("applications", "FormUrl", path);
        if (application == null) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Document document = new Document();
        try {
            PdfWriter.getInstance(document, out);
            document.open();
            document.add(new Paragraph("Application form " + application.get("AppReferenceNo").getAsString()));
            PdfPTable table = new PdfPTable(2);
            table.addCell("District");
            table.addCell(application.get("DistrictName").getAsString());
            table.addCell("Mandal");
            table.addCell(application.get("MandalName").getAsString());
            for (JsonElement element : data.table("applicationFormRows")) {
                JsonObject row = element.getAsJsonObject();
                if (row.get("Input_Type").getAsString().equals("TEXT")) {
                    table.addCell(row.get("ComponentName").getAsString());
                    table.addCell(application.get(row.get("Column_Name").getAsString()).getAsString());
                }
            }
            document.add(table);
        } catch (DocumentException e) {
            throw new IllegalStateException(e);
        }
        document.close();
        return out.toByteArray();
    }

    static JsonObject approve(Call call) {
        String number = call.text("AppReferenceNo");
        String status = call.text("STATUS");
        if (pendingApplication(call, call.text("FLAG"), number) == null) {
            return Call.reply("201", "No pending application with this number");
        }
        if (!status.equals("Approved") && !status.equals("Rejected")) {
            return Call.reply("201", "Unknown status " + status);
        }
        JsonArray sent = call.request.has("SUB_LIST") ? call.request.getAsJsonArray("SUB_LIST") : new JsonArray();
        for (JsonElement template : call.data.table("applicationFormRows")) {
            JsonObject row = template.getAsJsonObject();
            if (row.get("Is_Mandatory").getAsString().equals("Y") && valueOf(sent, row.get("Column_Name").getAsString()).isEmpty()) {
                return Call.reply("201", "Please send " + row.get("ComponentName").getAsString());
            }
            if (row.get("Input_Type").getAsString().equals("IMAGE")
                    && (number(call.text("Img_Lat")) == 0 || number(call.text("Img_Long")) == 0)) {
                return Call.reply("201", "The photo's location is missing");
            }
        }
        JsonObject decision = new JsonObject();
        for (String key : new String[]{"AppReferenceNo", "FLAG", "STATUS", "Img_Lat", "Img_Long", "Img_Acc"}) {
            decision.addProperty(key, call.text(key));
        }
        decision.addProperty("USER_NAME", call.session.userId());
        decision.add("SUB_LIST", sent.deepCopy());
        call.data.table("applicationDecisions").add(decision);
        return Call.reply("200", "Application " + number + " " + status.toLowerCase() + " successfully");
    }

    static String valueOf(JsonArray rows, String column) {
        for (JsonElement row : rows) {
            JsonObject item = row.getAsJsonObject();
            if (item.has("Column_Name") && item.get("Column_Name").getAsString().equals(column)
                    && item.has("Value") && !item.get("Value").isJsonNull()) {
                return item.get("Value").getAsString().trim();
            }
        }
        return "";
    }

    static double number(String text) {
        try {
            return Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static JsonObject nearby(Call call) {
        if (pendingApplication(call, "Permission", call.text("APPLICATION_REF_NO")) == null) {
            return Call.reply("201", "No pending new school request with this number");
        }
        double latitude = number(call.text("USER_LATITUDE"));
        double longitude = number(call.text("USER_LONGITUDE"));
        if (latitude == 0 || longitude == 0) {
            return Call.reply("201", "Location not captured");
        }
        List<JsonObject> schools = new ArrayList<>();
        for (JsonElement row : call.data.table("schoolLocations")) {
            JsonObject school = row.getAsJsonObject();
            double km = kilometres(latitude, longitude, school.get("LATITUDE").getAsDouble(), school.get("LONGITUDE").getAsDouble());
            if (km <= NEARBY_KM) {
                JsonObject item = new JsonObject();
                item.add("UDISE_CODE", school.get("UDISE_CODE"));
                item.add("SCHOOL_NAME", school.get("SCHOOL_NAME"));
                item.addProperty("DISTANCE", String.format(java.util.Locale.ROOT, "%.2f", km));
                schools.add(item);
            }
        }
        if (schools.isEmpty()) {
            return Call.reply("201", "No schools within " + (int) NEARBY_KM + " km");
        }
        schools.sort((a, b) -> Double.compare(number(a.get("DISTANCE").getAsString()), number(b.get("DISTANCE").getAsString())));
        JsonArray list = new JsonArray();
        schools.forEach(list::add);
        JsonObject response = Call.reply("200", "Success");
        response.add("NEARBY_SCHOOLS_DATA", list);
        return response;
    }

    /** Great-circle distance (haversine, Earth radius 6371 km). */
    static double kilometres(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
