/*
 * Declares accessors for a logger, a context, a clock and two measurement-package objects, which
 * implementations must provide.
 */
package unnamed;

import android.content.Context;

public interface AppServices {

    ServiceLogger getLogger();
    com.google.android.gms.measurement.internal.j getMeasurementService();
    Context getContext();
    AppClock getClock();
    com.google.android.gms.measurement.internal.h getConfig();
}
