/*
 * Builds a new object on each get() call from four injected providers. Kind 0 gives a work
 * scheduler chosen by platform level; every other kind gives an UploadInitializer.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

import java.util.concurrent.Executor;

public final class ProviderFactory implements Provider2 {
    public final Provider2 first;
    public final Provider2 second;
    public final Provider2 third;
    public final int kind;
    public final Provider2 fourth;

    public ProviderFactory(Provider2 provider2, Provider2 provider22, Provider2 provider23, Provider2 provider24, int n) {
        this.kind = n;
        this.first = provider2;
        this.second = provider22;
        this.third = provider23;
        this.fourth = provider24;
    }

    @Override
    public Object get() {
        // Only kind 0 reaches the case label; it falls out of the switch to the scheduler code
        // below. Any other kind, for example 1, returns from the default branch.
        switch (this.kind) {
            default: {
                Executor executor = (Executor)this.first.get();
                ExecutorHolder executorHolder = (ExecutorHolder)this.second.get();
                FactoryParams provider2 = (FactoryParams)this.third.get();
                PoolConfig poolConfig = (PoolConfig)this.fourth.get();
                return new UploadInitializer(executor, executorHolder, provider2, poolConfig);
            }
            case 0: 
        }
        Object object = (Context)this.first.get();
        ExecutorHolder executorHolder = (ExecutorHolder)this.second.get();
        ContextHolder2 contextHolder2 = (ContextHolder2)this.third.get();
        // The fourth provider is called even on level 21 and above, where the job scheduler does
        // not take its flags.
        ConfigFlags configFlags = (ConfigFlags)this.fourth.get();
        // From API level 21 the job-based scheduler is used. Below it the alarm-based one is used,
        // which also takes the ConfigFlags.
        Object object2 = Build.VERSION.SDK_INT >= 21 ? new JobWorkScheduler((Context)object, executorHolder, contextHolder2) : new AlarmWorkScheduler((Context)object, executorHolder, (ConfigFlags)configFlags, contextHolder2);
        return object2;
    }
}
