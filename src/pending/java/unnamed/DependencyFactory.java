/*
 * Provider-style factory for SleepService. It holds six dependency providers and, on each get
 * call, pulls one value from every provider and passes them to
 * SleepServiceModule.provideSleepService. The module's result then goes through
 * NullChecks2.checkNotNull with a message for a null result. create is a static shortcut for the
 * constructor with the same argument order.
 */
package unnamed;

public final class DependencyFactory implements ProvisionFactory<SleepService> {
    public final DependencyProvider<Analytics> analyticsProvider;
    public final DependencyProvider<Clock2> clockProvider;
    public final DependencyProvider<UserProfile> profileProvider;
    public final DependencyProvider<SleepSessionStore> sessionStoreProvider;
    public final DependencyProvider<TaskDispatcher> dispatcherProvider;
    public final DependencyProvider<SleepDataSource> dataSourceProvider;

    /**
     * Parameters arrive in a different order from the field declarations; create and get use this
     * same order.
     */
    public DependencyFactory(DependencyProvider<SleepDataSource> dataSourceProvider,
                             DependencyProvider<SleepSessionStore> sessionStoreProvider,
                             DependencyProvider<Analytics> analyticsProvider,
                             DependencyProvider<UserProfile> profileProvider,
                             DependencyProvider<Clock2> clockProvider,
                             DependencyProvider<TaskDispatcher> dispatcherProvider) {
        this.dataSourceProvider = dataSourceProvider;
        this.sessionStoreProvider = sessionStoreProvider;
        this.analyticsProvider = analyticsProvider;
        this.profileProvider = profileProvider;
        this.clockProvider = clockProvider;
        this.dispatcherProvider = dispatcherProvider;
    }

    @Override
    public SleepService get() {
        return provideSleepService(
                dataSourceProvider.get(),
                sessionStoreProvider.get(),
                analyticsProvider.get(),
                profileProvider.get(),
                clockProvider.get(),
                dispatcherProvider.get());
    }

    public static DependencyFactory create(DependencyProvider<SleepDataSource> dataSourceProvider,
                                           DependencyProvider<SleepSessionStore> sessionStoreProvider,
                                           DependencyProvider<Analytics> analyticsProvider,
                                           DependencyProvider<UserProfile> profileProvider,
                                           DependencyProvider<Clock2> clockProvider,
                                           DependencyProvider<TaskDispatcher> dispatcherProvider) {
        return new DependencyFactory(dataSourceProvider, sessionStoreProvider, analyticsProvider, profileProvider, clockProvider, dispatcherProvider);
    }

    public static SleepService provideSleepService(
            SleepDataSource dataSource,
            SleepSessionStore sessionStore,
            Analytics analytics,
            UserProfile profile,
            Clock2 clock,
            TaskDispatcher dispatcher) {
        // The module is called with its arguments in this same order.
        return NullChecks2.checkNotNull(SleepServiceModule.provideSleepService(dataSource, sessionStore, analytics, profile, clock, dispatcher), "Cannot return null from a non-@Nullable @Provides method");
    }
}
