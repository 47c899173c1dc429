/*
 * Keeps four of its constructor arguments and switches a shared StateStore between foreground and
 * background. setForeground records the flag and notifies the store while holding the store's
 * lock. When moving to foreground with no listener set, it queues a ForegroundRunnable on the
 * Executor taken from executorProvider.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class AssetPackStateManager {
    public static final PackLogger logger = new PackLogger("AssetPackManager");
    public final com.google.android.play.core.assetpacks.c assetPackService;
    public final ServiceProvider packOptions;
    public final StateStore stateStore;
    public final ServiceProvider executorProvider;

    public AssetPackStateManager(com.google.android.play.core.assetpacks.c assetPackService, ServiceProvider listenerRegistry, StateStore stateStore, PackContext packContext, PackLocator packLocator, PackStorage packStorage, PackVerifier packVerifier, ServiceProvider executorProvider, PackCleaner packCleaner, com.google.android.play.core.assetpacks.k options) {
        new Handler(Looper.getMainLooper());
        this.assetPackService = assetPackService;
        this.packOptions = listenerRegistry;
        this.stateStore = stateStore;
        this.executorProvider = executorProvider;
    }

    public final void setForeground(boolean isForeground) {
        boolean hadListener;
        synchronized (this.stateStore) {
            hadListener = this.stateStore.listener != null;
        }
        synchronized (this.stateStore) {
            this.stateStore.foreground = isForeground;
            this.stateStore.notifyChange();
        }
        // The listener check comes from a separate locked block that ran before the flag changed,
        // so a listener set between the two blocks is not seen here.
        if (isForeground && !hadListener) {
            ((Executor) ((LazyProvider) this.executorProvider).get()).execute(new ForegroundRunnable(this));
        }
    }
}
