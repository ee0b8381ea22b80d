/*
 * Builds a graph of dependency providers for an event transport runtime from a single Context and
 * exposes its record store and transport core. initialize builds each provider from providers
 * assigned before it, and ends with componentProvider, which combines the dispatcher, uploader and
 * drainer providers. The constructor runs initialize immediately, and builder() returns a Builder
 * that creates an instance once a Context has been set.
 */
package unnamed;

import android.content.Context;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig;

import java.util.concurrent.Executor;

public final class SchedulerComponent extends TransportComponent {
    public DependencyProvider<Context> contextProvider;
    public DependencyProvider<Executor> executorProvider;
    public DependencyProvider<TransportCore> componentProvider;
    public DependencyProvider storageProvider;
    public DependencyProvider settingsProvider;
    /**
     * A single record store provider, wrapped by ScopedProvider, is passed into several factories
     * below in different roles, including both store arguments of EventDispatcherFactory.
     */
    public DependencyProvider<PersistentRecordStore> sessionProvider;
    public DependencyProvider<SchedulerConfig> schedulerConfigProvider;
    public DependencyProvider<UploadScheduler> uploadSchedulerProvider;
    public DependencyProvider<EventDispatcher> eventDispatcherProvider;
    public DependencyProvider<EventUploader> eventProvider;
    public DependencyProvider<Drainer> drainerProvider;
    public DependencyProvider serviceProvider;

    public static TransportComponent.Builder builder() {
        return new Builder();
    }

    /**
     * Reads the field that initialize sets, and the constructor always runs initialize, so
     * sessionProvider is set by the time any instance exists.
     */
    @Override
    public RecordStore getRecordStore() {
        return this.sessionProvider.get();
    }

    @Override
    public TransportCore getTransportCore() {
        return this.componentProvider.get();
    }

    public final void initialize(Context context) {
        // Order matters here: each factory call reads fields assigned on earlier lines, so moving
        // a line above the ones it depends on would pass a null provider into its factory.
        this.executorProvider = ScopedProvider.wrap(ExecutorFactory.create());
        this.contextProvider = InstanceFactory.of(context);
        BackendContextFactory contextFactory = BackendContextFactory.create(this.contextProvider, EventClockFactory.create(), UptimeClockFactory.create());
        this.storageProvider = contextFactory;
        this.settingsProvider = ScopedProvider.wrap(BackendRegistryFactory.create(this.contextProvider, contextFactory));
        this.serviceProvider = ServiceFactory.create(this.contextProvider, StoreNameFactory.create(), StoreVersionFactory.create());
        this.sessionProvider = ScopedProvider.wrap(PersistentRecordStoreFactory.create(EventClockFactory.create(), UptimeClockFactory.create(), WidgetModule.create(), this.serviceProvider));
        SchedulerConfigFactory configFactory = SchedulerConfigFactory.create(EventClockFactory.create());
        this.schedulerConfigProvider = configFactory;
        // The record store provider is cast to a raw DependencyProvider to fit this factory's
        // parameter, and the same configFactory instance is also stored as
        // schedulerConfigProvider.
        SchedulerFactory schedulerFactory = SchedulerFactory.create(this.contextProvider, (DependencyProvider) this.sessionProvider, (DependencyProvider<SchedulerConfig>) configFactory, UptimeClockFactory.create());
        this.uploadSchedulerProvider = schedulerFactory;
        this.eventDispatcherProvider = EventDispatcherFactory.create(this.executorProvider, this.settingsProvider, (DependencyProvider<UploadScheduler>) schedulerFactory, (DependencyProvider) this.sessionProvider, (DependencyProvider) this.sessionProvider);
        this.eventProvider = EventUploaderFactory.create(this.contextProvider, this.settingsProvider, this.sessionProvider, this.uploadSchedulerProvider, this.executorProvider, this.sessionProvider, EventClockFactory.create());
        this.drainerProvider = DrainerFactory.create(this.executorProvider, this.sessionProvider, this.uploadSchedulerProvider, this.sessionProvider);
        this.componentProvider = ScopedProvider.wrap(ModuleFactory.create(EventClockFactory.create(), UptimeClockFactory.create(), this.eventDispatcherProvider, this.eventProvider, this.drainerProvider));
    }

    public SchedulerComponent(Context context) {
        initialize(context);
    }

    public static final class Builder implements TransportComponent.Builder {
        public Context context;

        public Builder() {
        }

        @Override
        public Builder setContext(Context context) {
            // A null context is rejected here by Checks.requireNonNull before it is stored.
            this.context = Checks.requireNonNull(context);
            return this;
        }

        @Override
        public TransportComponent build() {
            // The stored context is checked with Checks.requireBuilderValue and then handed to the
            // constructor, which builds the whole provider graph at once.
            Checks.requireBuilderValue(this.context, Context.class);
            return new SchedulerComponent(this.context);
        }
    }
}
