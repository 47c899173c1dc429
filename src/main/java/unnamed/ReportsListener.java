package unnamed;

import com.ap.sas.schoolactivities.beans.SportsReport;

/**
 * A report chosen in the sports reports list (SportsReportsAdapter).
 */
public interface ReportsListener {
    void onReportSelected(SportsReport report);
}
