/*
 * Factory that builds an AppModule from five providers. get() pulls a value from each provider at
 * call time and passes them to newInstance, so each call constructs a new AppModule. create and
 * the constructor only store the providers.
 */
package unnamed;

import io.reactivex.Scheduler;

public final class ModuleFactory implements Factory<AppModule> {
    public final DependencyProvider<Clock> configProvider;
    public final DependencyProvider<Clock> appProvider;
    public final DependencyProvider<EventAction> clockProvider;
    public final DependencyProvider<Scheduler> schedulerProvider;
    public final DependencyProvider<Drainer> storageProvider;

    public ModuleFactory(
            DependencyProvider<Clock> configProvider,
            DependencyProvider<Clock> appProvider,
            DependencyProvider<EventAction> clockProvider,
            DependencyProvider<Scheduler> schedulerProvider,
            DependencyProvider<Drainer> storageProvider
    ) {
        this.configProvider = configProvider;
        this.appProvider = appProvider;
        this.clockProvider = clockProvider;
        this.schedulerProvider = schedulerProvider;
        this.storageProvider = storageProvider;
    }

    /**
     * Static entry point, equivalent to calling the constructor with the same five providers.
     */
    public static ModuleFactory create(
            DependencyProvider<Clock> configProvider,
            DependencyProvider<Clock> appProvider,
            DependencyProvider<EventAction> clockProvider,
            DependencyProvider<Scheduler> schedulerProvider,
            DependencyProvider<Drainer> storageProvider
    ) {
        return new ModuleFactory(configProvider, appProvider, clockProvider, schedulerProvider, storageProvider);
    }

    /**
     * Builds straight from resolved values. get() delegates here, so a change to AppModule's
     * constructor needs updating only in this method.
     */
    public static AppModule newInstance(
            Clock config,
            Clock app,
            EventAction clock,
            Scheduler scheduler,
            Drainer storage
    ) {
        return new AppModule(config, app, clock, scheduler, storage);
    }

    @Override
    public AppModule get() {
        // Argument order must match AppModule's constructor: Clock, Clock, EventAction, Scheduler,
        // Drainer. The first two share a type, so swapping configProvider and appProvider would
        // still compile but fill the wrong slots.
        return newInstance(
                this.configProvider.get(),
                this.appProvider.get(),
                this.clockProvider.get(),
                this.schedulerProvider.get(),
                this.storageProvider.get()
        );
    }
}
