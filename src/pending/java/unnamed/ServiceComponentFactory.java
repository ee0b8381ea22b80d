package unnamed;

/**
 * Builds an ActivitySummaryLoader from the module. get() pulls both repositories from their
 * providers on every call, so the module is asked again each time.
 */
public final class ServiceComponentFactory implements ClientSupplier<ActivitySummaryLoader> {
    public final ActivitySummaryModule module;
    public final DependencyProvider<ActivityRepository> activityRepositoryProvider;
    public final DependencyProvider<LinkdataRepository> linkdataRepositoryProvider;

    public ServiceComponentFactory(ActivitySummaryModule module, DependencyProvider<ActivityRepository> activityRepositoryProvider, DependencyProvider<LinkdataRepository> linkdataRepositoryProvider) {
        this.module = module;
        this.activityRepositoryProvider = activityRepositoryProvider;
        this.linkdataRepositoryProvider = linkdataRepositoryProvider;
    }

    public static ServiceComponentFactory create(ActivitySummaryModule module, DependencyProvider<ActivityRepository> activityRepositoryProvider, DependencyProvider<LinkdataRepository> linkdataRepositoryProvider) {
        return new ServiceComponentFactory(module, activityRepositoryProvider, linkdataRepositoryProvider);
    }

    public static ActivitySummaryLoader proxyProvide(ActivitySummaryModule module, ActivityRepository activityRepository, LinkdataRepository linkdataRepository) {
        // checkNotNull turns a null from the module into an immediate failure instead of handing
        // out a null loader.
        return ClientPreconditions.checkNotNull(module.provideActivitySummaryLoader(activityRepository, linkdataRepository));
    }

    @Override
    public ActivitySummaryLoader get() {
        return proxyProvide(this.module, this.activityRepositoryProvider.get(), this.linkdataRepositoryProvider.get());
    }
}
