/*
 * Collects modules through chained setters and turns them into a ComponentGraph. Each setter
 * rejects null at once through Dagger's Preconditions and returns the same builder, so calls can
 * go in any order and a repeated call replaces the earlier module. build checks the application
 * holder, supplies a database module when none was given, and passes only those two modules on to
 * ComponentGraph.
 */
package unnamed;

import dagger.internal.Preconditions;

/**
 * Builder of the application-level {@link ComponentGraph}: collects the modules the application
 * hands over; the application holder is required, the other modules are optional.
 */
public final class ComponentBuilder {
    /**
     * Stays null until applicationModule is called, and build treats a null here as an error.
     */
    public ApplicationHolder applicationModule;
    public ContextModule contextModule;
    public NetworkModule networkModule;
    public DeviceModule deviceModule;
    public SensorModule sensorModule;
    public LoggingModule loggingModule;
    public BluetoothModule bluetoothModule;
    public PreferencesModule preferencesModule;
    public AnalyticsModule analyticsModule;
    public ConnectivityModule connectivityModule;
    public DatabaseModule databaseModule;
    public NotificationModule notificationModule;

    /**
     * Each call returns a fresh builder with every module unset.
     */
    public static ComponentBuilder builder() {
        return new ComponentBuilder();
    }

    public ComponentBuilder applicationModule(ApplicationHolder applicationModule) {
        // A null argument throws NullPointerException here, before build is ever reached; every
        // setter below behaves the same way.
        this.applicationModule = Preconditions.checkNotNull(applicationModule);
        return this;
    }

    public ComponentBuilder contextModule(ContextModule contextModule) {
        this.contextModule = Preconditions.checkNotNull(contextModule);
        return this;
    }

    public ComponentBuilder networkModule(NetworkModule networkModule) {
        this.networkModule = Preconditions.checkNotNull(networkModule);
        return this;
    }

    public ComponentBuilder deviceModule(DeviceModule deviceModule) {
        this.deviceModule = Preconditions.checkNotNull(deviceModule);
        return this;
    }

    public ComponentBuilder sensorModule(SensorModule sensorModule) {
        this.sensorModule = Preconditions.checkNotNull(sensorModule);
        return this;
    }

    public ComponentBuilder loggingModule(LoggingModule loggingModule) {
        this.loggingModule = Preconditions.checkNotNull(loggingModule);
        return this;
    }

    public ComponentBuilder bluetoothModule(BluetoothModule bluetoothModule) {
        this.bluetoothModule = Preconditions.checkNotNull(bluetoothModule);
        return this;
    }

    public ComponentBuilder preferencesModule(PreferencesModule preferencesModule) {
        this.preferencesModule = Preconditions.checkNotNull(preferencesModule);
        return this;
    }

    public ComponentBuilder analyticsModule(AnalyticsModule analyticsModule) {
        this.analyticsModule = Preconditions.checkNotNull(analyticsModule);
        return this;
    }

    public ComponentBuilder connectivityModule(ConnectivityModule connectivityModule) {
        this.connectivityModule = Preconditions.checkNotNull(connectivityModule);
        return this;
    }

    public ComponentBuilder databaseModule(DatabaseModule databaseModule) {
        this.databaseModule = Preconditions.checkNotNull(databaseModule);
        return this;
    }

    public ComponentBuilder notificationModule(NotificationModule notificationModule) {
        this.notificationModule = Preconditions.checkNotNull(notificationModule);
        return this;
    }

    /**
     * The application holder is required; a database module never set gets a default one.
     */
    public ComponentGraph build() {
        // Throws IllegalStateException naming ApplicationHolder when applicationModule was never
        // called.
        Preconditions.checkBuilderRequirement(applicationModule, ApplicationHolder.class);
        // The default is stored back in the builder, so a second build on the same builder reuses
        // that DatabaseModule instance instead of making another.
        if (databaseModule == null) {
            databaseModule = new DatabaseModule();
        }
        return new ComponentGraph(applicationModule, databaseModule);
    }
}
