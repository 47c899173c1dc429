/*
 * Opens the Room database through AppModule under Robolectric, writes a teacher's class and
 * section rows with replaceAll, and reads them back through the DAO's queries. Every DAO call runs
 * on the single worker thread, and the test waits on each future before it goes on, so the writes
 * and reads happen in a fixed order.
 */
package com.ap.sas.schoolactivities.room;

import static org.junit.Assert.assertEquals;

import com.ap.sas.schoolactivities.beans.ClassData;
import com.ap.sas.schoolactivities.beans.SectionData;
import com.ap.sas.schoolactivities.di.AppModule;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import unnamed.ClassDetailsDao;
import unnamed.ClassDetailsRecord;

/**
 * The database as AppModule opens it: SIMSDB_Impl creates and validates the schema, the login data
 * goes in through DetailsInsertAdapter, and the screens' queries read it back.
 */
@RunWith(RobolectricTestRunner.class)
public class SIMSDBTest {

    /**
     * Builds one row for user T100 in medium 1; only the class and section ids and the section
     * name vary, and the class name is derived from the class id, so section("10", "2", "B") gives
     * class_name "Class 10".
     */
    static ClassDetailsRecord section(String classId, String sectionId, String sectionName) {
        ClassDetailsRecord record = new ClassDetailsRecord();
        record.user_id = "T100";
        record.medium_id = "1";
        record.medium_name = "Telugu";
        record.class_id = classId;
        record.class_name = "Class " + classId;
        record.section_id = sectionId;
        record.section_name = sectionName;
        return record;
    }

    @Test
    public void storedSectionsAreReadBackByTheScreensQueries() throws Exception {
        SIMSDB database = new AppModule(RuntimeEnvironment.getApplication()).provideDatabase();
        // Room refuses the main thread, as the screens' background tasks do.
        ExecutorService worker = Executors.newSingleThreadExecutor();
        try {
            ClassDetailsDao dao = database.getClassDetailsDao();
            List<ClassDetailsRecord> login = Arrays.asList(section("10", "2", "B"), section("10", "1", "A"), section("9", "1", "A"));
            // Logging in twice leaves one copy of the rows.
            worker.submit(() -> dao.replaceAll(login)).get();
            worker.submit(() -> dao.replaceAll(login)).get();

            // Section 2 was inserted before section 1, yet section 1 must come back first, so the
            // query is expected to order by section id; the class 9 row is left out by the class
            // filter.
            List<SectionData> sections = worker.submit(() -> dao.getSections("T100", "1", "10")).get();
            assertEquals(2, sections.size());
            assertEquals("1", sections.get(0).getSectionId());
            assertEquals("B", sections.get(1).getSectionName());
            List<ClassData> classes = worker.submit(() -> dao.getClasses("T100")).get();
            // Class 9 is expected before class 10, although class 10 rows were inserted first.
            assertEquals(Arrays.asList("9", "10"), Arrays.asList(classes.get(0).getClassId(), classes.get(1).getClassId()));
            // The same medium and class for another user must return nothing, so the rows are
            // filtered by user id.
            assertEquals(0, worker.submit(() -> dao.getSections("T200", "1", "10")).get().size());
        } finally {
            // The worker is shut down and the database closed even when an assertion fails.
            worker.shutdown();
            database.close();
        }
    }
}
