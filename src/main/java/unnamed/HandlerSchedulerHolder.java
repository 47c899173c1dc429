/*
 * Supplies a value per thread, computed the first time that thread calls get: with kind 0 a
 * scheduled executor tied to the thread's looper, otherwise the Long 0.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ScheduledExecutorService;

public class HandlerSchedulerHolder extends ThreadLocal {
    public final int kind;

    public HandlerSchedulerHolder(int kind) {
        this.kind = kind;
    }

    @Override
    public Object initialValue() {
        switch (this.kind) {
            case 0: {
                ScheduledExecutorService service;
                // The main thread gets the main-thread executor, another looper thread a new
                // Handler-backed executor, and a thread without a looper null.
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    service = ExecutorProvider.mainThreadExecutor();
                } else if (Looper.myLooper() != null) {
                    service = new HandlerScheduledExecutor(new Handler(Looper.myLooper()));
                } else {
                    service = null;
                }
                return service;
            }
            default:
                return 0L;
        }
    }
}
