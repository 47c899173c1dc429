/*
 * Keeps a single Android Handler in a final field for passing around.
 */
package unnamed;

import android.os.Handler;

/**
 * Handler Wrapper class
 */
public class HandlerHolder {
    public final Handler handler;

    public HandlerHolder(Handler handler) {
        this.handler = handler;
    }
}
