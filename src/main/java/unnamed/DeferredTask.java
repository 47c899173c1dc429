/*
 * Runs deferred work of one of two kinds chosen by constructor. Kind 0 refreshes the task host's
 * owner. Kind 1 stores a default data collection flag on the analytics service, logs how the
 * result compares, then refreshes the host.
 */
package unnamed;

public final class DeferredTask implements Runnable {
    public final boolean enabled;
    public final Object target;
    public final int kind;

    @Override
    public final void run() {
        switch (this.kind) {
            case 1: {
                // Both states are read before the write so the comparisons below can see what
                // changed.
                boolean bl = ((AnalyticsHost)this.target).service.isCollectionEnabled();
                boolean bl2 = ((AnalyticsHost)this.target).service.isDefaultCollectionEnabled();
                ((AnalyticsHost)this.target).service.defaultCollectionEnabled = this.enabled;
                // The flag is written even when it already had this value; the match is only
                // logged.
                if (bl2 == this.enabled) {
                    ((AnalyticsHost)this.target).service.getLogger().verbose.logValue("Default data collection state already set to", this.enabled);
                }
                // Example: collection on, default off, enabled true. Default becomes on; if
                // collection still reads on, equal to before, the difference message is logged.
                if (((AnalyticsHost)this.target).service.isCollectionEnabled() == bl || ((AnalyticsHost)this.target).service.isCollectionEnabled() != ((AnalyticsHost)this.target).service.isDefaultCollectionEnabled()) {
                    ((AnalyticsHost)this.target).service.getLogger().debug.logValues("Default data collection is different than actual status", this.enabled, bl);
                }
                ((AnalyticsHost)this.target).refresh();
                break;
            }
            case 0: {
                ((TaskHost)this.target).owner.refresh();
                break;
            }
        }
    }

    public DeferredTask(TaskHost taskHost, boolean bl) {
        this.kind = 0;
        this.target = taskHost;
        this.enabled = bl;
    }

    public DeferredTask(AnalyticsHost analyticsHost, boolean bl) {
        this.kind = 1;
        this.target = analyticsHost;
        this.enabled = bl;
    }
}
