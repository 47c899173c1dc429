package unnamed;

import android.app.Activity;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Background work for a screen: execute() runs doInBackground() on the one background thread, the
 * tasks in the order they were started (as AsyncTask does), then posts onPostExecute() to the main thread.
 */
public abstract class ActivityTask {
    public static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "ActivityTask");
        thread.setDaemon(true);
        return thread;
    });

    /**
     * The screen's subclasses hand in their activity; nothing reads it, so it is not kept.
     */
    public ActivityTask(Activity activity) {
    }

    public void execute() {
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                doInBackground();
                MainExecutors.MAIN_THREAD.execute(new Runnable() {
                    @Override
                    public void run() {
                        onPostExecute();
                    }
                });
            }
        });
    }

    public void doInBackground() {
    }

    public void onPostExecute() {
    }
}
