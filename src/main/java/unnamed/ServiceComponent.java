/*
 * Hand-wired dependency graph, built entirely in the constructor from the given context. Each
 * exposed provider is wrapped in MemoizingProvider unless it already is one, while intermediate
 * factories stay unwrapped. Later factories take earlier providers as inputs, so the statements
 * must follow dependency order. close() takes the object from serviceProvider and closes its
 * resource.
 */
package unnamed;

import android.content.Context;

import java.io.Closeable;
import java.util.Objects;

public final class ServiceComponent implements Closeable
{
    public Provider2 appProvider;
    public Provider2 contextHolder;
    public Provider2 prefsProvider;
    public Provider2 serviceProvider;
    public Provider2 repositoryProvider;

    public ServiceComponent(Context context, BuildChecks buildChecks)
    {
        Provider2 rootProvider = RootProviderHolder.INSTANCE;
        Object unset = MemoizingProvider.UNSET;
        // Wraps only when not already a MemoizingProvider, so no provider is wrapped twice; the
        // same check guards each exposed provider below.
        appProvider = !(rootProvider instanceof MemoizingProvider) ? new MemoizingProvider(rootProvider) : rootProvider;
        // Fails fast with a NullPointerException carrying this message, before ContextModule
        // captures the context.
        Objects.requireNonNull(context, "instance cannot be null");
        ContextModule contextModule = new ContextModule(context);
        contextHolder = contextModule;
        StatelessFactory statelessFactory = DefaultStatelessFactory.INSTANCE;
        SimpleFactory simpleFactory = DefaultSimpleFactory.INSTANCE;
        ContextBoundFactory contextFactory = new ContextBoundFactory(contextModule, statelessFactory, simpleFactory, 0);
        Provider2 pairProvider = new ContextPairFactory(contextModule, contextFactory);
        prefsProvider = !(pairProvider instanceof MemoizingProvider) ? new MemoizingProvider(pairProvider) : pairProvider;
        Provider2 contextSource = contextHolder;
        ConstantFactory constantFactory = DefaultConstantFactory.INSTANCE;
        StatelessFactory alternateStateless = AlternateStatelessFactory.INSTANCE;
        ContextBoundFactory secondContextFactory = new ContextBoundFactory(contextSource, constantFactory, alternateStateless, 1);
        SingleDependencyFactory contextDerived = new SingleDependencyFactory(contextSource, 1);
        SimpleFactory alternateSimple = AlternateSimpleFactory.INSTANCE;
        Provider2 storeProvider = new QuintDependencyFactory(statelessFactory, simpleFactory, alternateSimple, secondContextFactory, contextDerived, 2);
        // Reassigning storeProvider to the wrapper means every later factory shares this one
        // wrapped provider rather than the raw factory.
        if (!(storeProvider instanceof MemoizingProvider)) { storeProvider = new MemoizingProvider(storeProvider); }
        serviceProvider = storeProvider;
        SingleDependencyFactory statelessDerived = new SingleDependencyFactory(statelessFactory, 0);
        Provider2 contextProvider = contextHolder;
        QuadDependencyFactory combinedFactory = new QuadDependencyFactory(contextProvider, storeProvider, statelessDerived, simpleFactory, 0);
        Provider2 root = appProvider;
        Provider2 prefs = prefsProvider;
        QuintDependencyFactory firstDependent = new QuintDependencyFactory(root, prefs, combinedFactory, storeProvider, storeProvider, 1);
        // Receives storeProvider three times, each time the same wrapped instance.
        CompositeFactory composite = new CompositeFactory(contextProvider, prefs, storeProvider, combinedFactory, root, storeProvider, statelessFactory, simpleFactory, storeProvider);
        QuadDependencyFactory secondDependent = new QuadDependencyFactory(root, storeProvider, combinedFactory, storeProvider, 1);
        // Built last because it combines both dependents and the composite, which must already
        // exist.
        Provider2 repository = new QuintDependencyFactory(statelessFactory, simpleFactory, firstDependent, composite, secondDependent, 0);
        repositoryProvider = !(repository instanceof MemoizingProvider) ? new MemoizingProvider(repository) : repository;
    }

    /**
     * Casts the provided object to ClosableStore; any other type would throw ClassCastException
     * before anything is closed.
     */
    @Override
    public void close()
    {
        ((ClosableStore) serviceProvider.get()).resource.close();
    }
}
