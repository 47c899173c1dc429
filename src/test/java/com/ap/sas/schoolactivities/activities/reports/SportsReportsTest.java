/*
 * Robolectric tests check two report screens against data seeded in setUp: one registration of
 * student 601 for game 3 and one Kabaddi team holding 601. The class report test reads the table
 * rows built from those two sources. The PDF test taps a report, follows the view Intent to the
 * file in Downloads, and parses it with iText to check both its text and its column positions. A
 * third test checks the server's no-data message for an empty report.
 */
package com.ap.sas.schoolactivities.activities.reports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ap.sas.schoolactivities.TestSupport;
import com.ap.sas.schoolactivities.activities.DashboardActivity;
import com.ap.sas.schoolactivities.activities.petmodules.SportReportActivity;
import com.google.gson.JsonObject;
import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.parser.ImageRenderInfo;
import com.itextpdf.text.pdf.parser.PdfReaderContentParser;
import com.itextpdf.text.pdf.parser.PdfTextExtractor;
import com.itextpdf.text.pdf.parser.RenderListener;
import com.itextpdf.text.pdf.parser.TextRenderInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import schoolserver.SchoolServer;

/** The class-wise sport report and the sports reports written to a PDF. */
@RunWith(RobolectricTestRunner.class)
public class SportsReportsTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.startServer();
        // What the PET's jobs stored: Anil Kumar (601, class 6) registered for athletics and in the Kabaddi team.
        JsonObject registration = new JsonObject();
        registration.addProperty("SCHOOL_ID", "28130100101");
        registration.addProperty("CLASS", "6");
        registration.addProperty("GAME_ID", "3");
        registration.addProperty("STUDENT_ID", "601");
        SchoolServer.data.table("gameRegistrations").add(registration);
        // The team also lists 601, so the class report shows this student twice, once per sport.
        TestSupport.team("1", "Rampur Raiders", "1", "Kabaddi", "601");
    }

    /** The screen as an Intent starts it after the PET logged in. */
    static <T extends Activity> T start(Class<T> screen) {
        DashboardActivity dashboard = TestSupport.login("pet49", "Pet@49");
        // setup() takes the activity through create, start and resume.
        return Robolectric.buildActivity(screen, new Intent(dashboard, screen)).setup().get();
    }

    static String row(RecyclerView list, int position) {
        // Joins the row's cells with "|" and puts nothing before the first, for example
        // "1|601|Anil Kumar|...". Every child of the row is cast to TextView.
        ViewGroup cells = (ViewGroup) TestSupport.row(list, position);
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < cells.getChildCount(); i++) {
            text.append(i == 0 ? "" : "|").append(((TextView) cells.getChildAt(i)).getText());
        }
        return text.toString();
    }

    @Test
    public void classReportShowsItsPlayers() {
        SportReportActivity screen = start(SportReportActivity.class);
        TestSupport.waitFor(() -> screen.classSpinner.getAdapter() != null);
        // The class list loads asynchronously; Class 6 sits at position 1.
        assertEquals("Class 6", screen.classSpinner.getItemAtPosition(1));
        // Selecting without animation makes the report load, which the next wait covers.
        screen.classSpinner.setSelection(1, false);
        TestSupport.waitFor(() -> screen.reportRecyclerView.getAdapter() != null);

        // Row 0 is the header; game 3 shows as Athletics 100m and the team's game as Kabaddi, with
        // the registration listed before the team.
        assertEquals("S.No|Player ID|Player Name|Sport|Date of Birth", row(screen.reportRecyclerView, 0));
        assertEquals("1|601|Anil Kumar|Athletics 100m|12-03-2013", row(screen.reportRecyclerView, 1));
        assertEquals("2|601|Anil Kumar|Kabaddi|12-03-2013", row(screen.reportRecyclerView, 2));
        assertEquals(3, screen.reportRecyclerView.getAdapter().getItemCount());
    }

    static void tapReport(SportsReportsActivity screen, int position) {
        TestSupport.row(screen.reportsRecyclerView, position).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void chosenReportIsWrittenToPdfAndOpened() throws Exception {
        // The device: its MIME table knows PDF, its public Download folder lies in its external storage.
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("pdf", "application/pdf");
        File downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        // Sets external storage to the Download folder's parent, so the report is written where
        // the test then reads it.
        ShadowEnvironment.setExternalStorageDirectory(downloads.getParentFile().toPath());
        SportsReportsActivity screen = start(SportsReportsActivity.class);
        tapReport(screen, 1);

        Intent viewer = TestSupport.nextStarted(screen);
        assertEquals(Intent.ACTION_VIEW, viewer.getAction());
        assertEquals("application/pdf", viewer.getType());
        // The viewer must be granted read access to the content URI.
        assertTrue((viewer.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        String uri = viewer.getData().toString();
        assertTrue(uri, uri.startsWith("content://com.ap.sims.provider/") && uri.endsWith(".pdf"));
        // The URI's last segment is the PDF's file name inside Downloads.
        File pdf = new File(downloads, viewer.getData().getLastPathSegment());

        PdfReader reader = new PdfReader(pdf.getPath());
        assertEquals("Teams\nS.No Team Game Players\n1 Rampur Raiders Kabaddi 1", PdfTextExtractor.getTextFromPage(reader, 1));
        // Column widths 1:3:3:3 of the page's 523 points: each centred cell text sits mid-column.
        Map<String, Float> centres = new HashMap<>();
        // Records the x midpoint of each text chunk's baseline; if a text appears twice, its last
        // position wins.
        new PdfReaderContentParser(reader).processContent(1, new RenderListener() {
            public void renderText(TextRenderInfo text) {
                centres.put(text.getText(), (text.getBaseline().getStartPoint().get(0) + text.getBaseline().getEndPoint().get(0)) / 2);
            }

            public void beginTextBlock() {
            }

            public void endTextBlock() {
            }

            public void renderImage(ImageRenderInfo image) {
            }
        });
        // One unit is 523 / 10 = 52.3 and 36 is the left edge. S.No is at 36 + 26.15 = 62.15,
        // Rampur Raiders at 36 + 52.3 + 78.45 = 166.75, Kabaddi at 323.65 and Players at 480.55,
        // each within 1 point.
        assertEquals(36 + 52.3f / 2, centres.get("S.No"), 1f);
        assertEquals(36 + 52.3f + 156.9f / 2, centres.get("Rampur Raiders"), 1f);
        assertEquals(36 + 52.3f + 156.9f * 1.5f, centres.get("Kabaddi"), 1f);
        assertEquals(36 + 52.3f + 156.9f * 2.5f, centres.get("Players"), 1f);
        reader.close();
    }

    @Test
    public void reportWithoutDataShowsTheServersMessage() {
        SportsReportsActivity screen = start(SportsReportsActivity.class);
        // Row 2 is Daily Practice, which has no stored data, so a dialog appears instead of a PDF.
        tapReport(screen, 2);
        assertEquals("No data found for Daily Practice", TestSupport.message(TestSupport.awaitDialog()));
    }
}
