/*
 * Refreshes every active ConfigSource registered in ConfigSource.entries while holding
 * ConfigSource.lock, and passes refreshExternal through to each one unchanged. Sources whose
 * active flag is false are skipped.
 */
package unnamed;

import android.annotation.TargetApi;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.atomic.AtomicReference;

@TargetApi(14)
public class SessionRefresher implements SessionCallback {
    public static AtomicReference reference = new AtomicReference();

    @Override
    public void refresh(boolean refreshExternal) {
        Object lock = ConfigSource.lock;

        synchronized (ConfigSource.lock) {
            // The loop runs over a copy of the values taken under the lock, not over the live map
            // view.
            ArrayList instances = new ArrayList(((r7)ConfigSource.entries).values());
            Iterator iterator = instances.iterator();

            while (iterator.hasNext()) {
                ConfigSource configSource = (ConfigSource)iterator.next();

                if (configSource.active.get()) {
                    ConfigSource.refreshEntry( configSource, refreshExternal);
                }
            }

        }
    }
}
