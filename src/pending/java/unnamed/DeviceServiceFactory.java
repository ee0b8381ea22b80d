package unnamed;

import android.content.Context;

import com.torrodex.decathlonconnect.dependencies.geonautesdk.GeonauteSdkManager;
import com.torrodex.decathlonconnect.platform.firmware.FirmwareUpgradeManager;

/**
 * Dependency factory that resolves all seven providers on every get and builds a new processor
 * each time.
 */
public final class DeviceServiceFactory implements ClientSupplier<ChainOperationsProcessor> {

    public final DeviceServiceModule module;
    public final DependencyProvider<Context> context;
    public final DependencyProvider<NotificationScheduler> connectionManager;
    public final DependencyProvider<LinkdataRepository> deviceRepository;
    public final DependencyProvider<FirmwareUpgradeManager> firmwareManager;
    public final DependencyProvider<DatabaseDeviceManager> userSettings;
    public final DependencyProvider<GeonauteSdkManager> geonauteSdkManager;
    public final DependencyProvider<AccountProvider> analytics;

    /**
     * The provider order must match the argument order of createConnection, because most
     * parameters share supertypes only by name.
     */
    public DeviceServiceFactory(DeviceServiceModule module, DependencyProvider<Context> context, DependencyProvider<NotificationScheduler> connectionManager, DependencyProvider<LinkdataRepository> deviceRepository, DependencyProvider<FirmwareUpgradeManager> firmwareManager, DependencyProvider<DatabaseDeviceManager> userSettings, DependencyProvider<GeonauteSdkManager> geonauteSdkManager, DependencyProvider<AccountProvider> analytics) {
        this.module = module;
        this.context = context;
        this.connectionManager = connectionManager;
        this.deviceRepository = deviceRepository;
        this.firmwareManager = firmwareManager;
        this.userSettings = userSettings;
        this.geonauteSdkManager = geonauteSdkManager;
        this.analytics = analytics;
    }

    public static DeviceServiceFactory create(DeviceServiceModule module, DependencyProvider<Context> context, DependencyProvider<NotificationScheduler> connectionManager, DependencyProvider<LinkdataRepository> deviceRepository, DependencyProvider<FirmwareUpgradeManager> firmwareManager, DependencyProvider<DatabaseDeviceManager> userSettings, DependencyProvider<GeonauteSdkManager> geonauteSdkManager, DependencyProvider<AccountProvider> analytics) {
        return new DeviceServiceFactory(module, context, connectionManager, deviceRepository, firmwareManager, userSettings, geonauteSdkManager, analytics);
    }

    /**
     * A null result from the module fails the not-null precondition.
     */
    public static ChainOperationsProcessor provideService(DeviceServiceModule module, Context context, NotificationScheduler connectionManager, LinkdataRepository deviceRepository, FirmwareUpgradeManager firmwareManager, DatabaseDeviceManager userSettings, GeonauteSdkManager geonauteSdkManager, AccountProvider analytics) {
        return ClientPreconditions.checkNotNull(module.createConnection(context, connectionManager, deviceRepository, firmwareManager, userSettings, geonauteSdkManager, analytics));
    }

    /**
     * Every call fetches fresh values from each provider; scoping belongs to the providers
     * themselves.
     */
    @Override
    public ChainOperationsProcessor get() {
        return provideService(this.module, this.context.get(), this.connectionManager.get(), this.deviceRepository.get(), this.firmwareManager.get(), this.userSettings.get(), this.geonauteSdkManager.get(), this.analytics.get());
    }
}
