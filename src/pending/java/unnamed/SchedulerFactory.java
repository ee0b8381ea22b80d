/*
 * A dependency-injection factory that turns four DependencyProvider instances into a
 * ReportWorkScheduler made by SchedulerModule.createScheduler. The constructor and create only
 * keep the providers. Nothing is resolved until get() runs, so building the factory never touches
 * the context, store, config or clock.
 */
package unnamed;

import android.content.Context;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig;

/**
 * Builds the scheduler from four providers; each get() resolves all of them and creates a new
 * scheduler.
 */
public final class SchedulerFactory implements Factory<ReportWorkScheduler>
{
    public final DependencyProvider<Context> context;
    public final DependencyProvider<RecordStore> store;
    public final DependencyProvider<SchedulerConfig> schedulerConfig;
    public final DependencyProvider<Clock> clock;
    
    public SchedulerFactory(final DependencyProvider<Context> context, final DependencyProvider<RecordStore> store, final DependencyProvider<SchedulerConfig> schedulerConfig, final DependencyProvider<Clock> clock) {
        this.context = context;
        this.store = store;
        this.schedulerConfig = schedulerConfig;
        this.clock = clock;
    }
    
    /**
     * This static entry point is the same as the constructor. It keeps the order context, store,
     * config, clock, which get() follows when it passes resolved values to provideScheduler.
     */
    public static SchedulerFactory create(final DependencyProvider<Context> dependencyProvider, final DependencyProvider<RecordStore> dependencyProvider2, final DependencyProvider<SchedulerConfig> dependencyProvider3, final DependencyProvider<Clock> dependencyProvider4) {
        return new SchedulerFactory(dependencyProvider, dependencyProvider2, dependencyProvider3, dependencyProvider4);
    }
    
    /**
     * Callers that already hold the four resolved values can use this without a factory instance;
     * get() also goes through it.
     */
    public static ReportWorkScheduler provideScheduler(final Context context, final RecordStore recordStore, final SchedulerConfig schedulerConfig, final Clock clock) {
        // The result passes through NullChecks.checkNotNull with the message for a null from a
        // non-@Nullable @Provides method.
        return NullChecks.checkNotNull(SchedulerModule.createScheduler(context, recordStore, schedulerConfig, clock), "Cannot return null from a non-@Nullable @Provides method");
    }
    
    @Override
    public ReportWorkScheduler get() {
        // The four providers are queried in field order on every call, so this class caches
        // neither the dependencies nor the scheduler.
        return provideScheduler(this.context.get(), this.store.get(), this.schedulerConfig.get(), this.clock.get());
    }
}
