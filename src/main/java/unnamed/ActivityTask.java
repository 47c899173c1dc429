package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * Background work for a screen: execute() runs doInBackground() on a new thread, then posts
 * onPostExecute() to the main thread.
 */
public abstract class ActivityTask {
    public final Activity activity;

    public ActivityTask(Activity activity) {
        this.activity = activity;
    }

    public void execute() {
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                doInBackground();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        onPostExecute();
                    }
                });
            }
        }).start();
    }

    public void doInBackground() {
    }

    public void onPostExecute() {
    }
}
