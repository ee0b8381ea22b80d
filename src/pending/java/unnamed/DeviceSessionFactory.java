/*
 * A dependency-injection factory that builds a new InAppMessageDisplayFactory from eight
 * providers. create wraps the providers into a factory. get pulls one value from each provider and
 * passes them to newInstance, which calls the constructor directly. Nothing is cached, so every
 * get call queries every provider again and builds a fresh object.
 */
package unnamed;

public final class DeviceSessionFactory implements ProvisionFactory<InAppMessageDisplayFactory> {

    /**
     * Providers are stored unresolved and are asked for their values only when get runs.
     */
    public final DependencyProvider<ImpressionStore> impressionStoreProvider;
    public final DependencyProvider<Clock2> clockProvider;
    public final DependencyProvider<SchedulerSet> schedulersProvider;
    public final DependencyProvider<RateLimiterStore> rateLimiterProvider;
    public final DependencyProvider<CampaignCache> campaignCacheProvider;
    public final DependencyProvider<RateLimitConfig> rateLimitProvider;
    public final DependencyProvider<MetricsLogger> metricsLoggerProvider;
    public final DependencyProvider<DataCollectionSettings> dataCollectionProvider;

    public DeviceSessionFactory(DependencyProvider<ImpressionStore> impressionStoreProvider, DependencyProvider<Clock2> clockProvider, DependencyProvider<SchedulerSet> schedulersProvider, DependencyProvider<RateLimiterStore> rateLimiterProvider, DependencyProvider<CampaignCache> campaignCacheProvider, DependencyProvider<RateLimitConfig> rateLimitProvider, DependencyProvider<MetricsLogger> metricsLoggerProvider, DependencyProvider<DataCollectionSettings> dataCollectionProvider) {
        this.impressionStoreProvider = impressionStoreProvider;
        this.clockProvider = clockProvider;
        this.schedulersProvider = schedulersProvider;
        this.rateLimiterProvider = rateLimiterProvider;
        this.campaignCacheProvider = campaignCacheProvider;
        this.rateLimitProvider = rateLimitProvider;
        this.metricsLoggerProvider = metricsLoggerProvider;
        this.dataCollectionProvider = dataCollectionProvider;
    }

    /**
     * Static entry point that only forwards to the constructor with the same providers.
     */
    public static DeviceSessionFactory create(DependencyProvider<ImpressionStore> impressionStoreProvider, DependencyProvider<Clock2> clockProvider, DependencyProvider<SchedulerSet> schedulersProvider, DependencyProvider<RateLimiterStore> rateLimiterProvider, DependencyProvider<CampaignCache> campaignCacheProvider, DependencyProvider<RateLimitConfig> rateLimitProvider, DependencyProvider<MetricsLogger> metricsLoggerProvider, DependencyProvider<DataCollectionSettings> dataCollectionProvider) {
        return new DeviceSessionFactory(impressionStoreProvider, clockProvider, schedulersProvider, rateLimiterProvider, campaignCacheProvider, rateLimitProvider, metricsLoggerProvider, dataCollectionProvider);
    }

    /**
     * Builds the object from already-resolved values, with no providers involved, so it can be
     * called with plain instances.
     */
    public static InAppMessageDisplayFactory newInstance(ImpressionStore impressionStore, Clock2 clock, SchedulerSet schedulers, RateLimiterStore rateLimiter, CampaignCache campaignCache, RateLimitConfig rateLimit, MetricsLogger metricsLogger, DataCollectionSettings dataCollection) {
        return new InAppMessageDisplayFactory(impressionStore, clock, schedulers, rateLimiter, campaignCache, rateLimit, metricsLogger, dataCollection);
    }

    @Override
    public InAppMessageDisplayFactory get() {
        // Providers are queried in the listed order, so any side effects of their get calls happen
        // in that order.
        return newInstance(
                this.impressionStoreProvider.get(),
                this.clockProvider.get(),
                this.schedulersProvider.get(),
                this.rateLimiterProvider.get(),
                this.campaignCacheProvider.get(),
                this.rateLimitProvider.get(),
                this.metricsLoggerProvider.get(),
                this.dataCollectionProvider.get()
        );
    }

}
