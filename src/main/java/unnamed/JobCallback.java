/*
 * Hooks to finish a job, optionally rescheduled, check a start id's stop request, and handle
 * intents.
 */
package unnamed;

import android.app.job.JobParameters;
import android.content.Intent;

public interface JobCallback {
    void finishJob(JobParameters parameters, boolean wantsReschedule);

    boolean isStopRequested(int startId);

    void handleIntent(Intent intent);
}
