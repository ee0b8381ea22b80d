/*
 * A Dagger factory that builds the ChainOperationsProcessor by passing one ConnectionFactory
 * module and seven provided dependencies to the module's createConnection method. The instance
 * path, get(), pulls a value from every Provider on each call and hands them to the static
 * provideService. provideService can also be called directly with values that are already
 * resolved. The result is checked for null, so a module that returns null fails at injection time.
 */
package unnamed;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import javax.inject.Provider;

import android.content.Context;

import com.torrodex.decathlonconnect.dependencies.geonautesdk.GeonauteSdkManager;
import com.torrodex.decathlonconnect.platform.firmware.FirmwareUpgradeManager;

public final class DeviceServiceFactory implements Factory<ChainOperationsProcessor> {

    /**
     * This field is used as is on every get(); unlike the other fields, it is not resolved through
     * a Provider.
     */
    public final ConnectionFactory module;
    public final Provider<Context> context;
    public final Provider<NotificationScheduler> connectionManager;
    public final Provider<LinkdataRepository> deviceRepository;
    public final Provider<FirmwareUpgradeManager> firmwareManager;
    public final Provider<DatabaseDeviceManager> userSettings;
    public final Provider<GeonauteSdkManager> geonauteSdkManager;
    public final Provider<AccountProvider> analytics;

    public DeviceServiceFactory(ConnectionFactory module, Provider<Context> context, Provider<NotificationScheduler> connectionManager, Provider<LinkdataRepository> deviceRepository, Provider<FirmwareUpgradeManager> firmwareManager, Provider<DatabaseDeviceManager> userSettings, Provider<GeonauteSdkManager> geonauteSdkManager, Provider<AccountProvider> analytics) {
        this.module = module;
        this.context = context;
        this.connectionManager = connectionManager;
        this.deviceRepository = deviceRepository;
        this.firmwareManager = firmwareManager;
        this.userSettings = userSettings;
        this.geonauteSdkManager = geonauteSdkManager;
        this.analytics = analytics;
    }

    public static DeviceServiceFactory create(ConnectionFactory module, Provider<Context> context, Provider<NotificationScheduler> connectionManager, Provider<LinkdataRepository> deviceRepository, Provider<FirmwareUpgradeManager> firmwareManager, Provider<DatabaseDeviceManager> userSettings, Provider<GeonauteSdkManager> geonauteSdkManager, Provider<AccountProvider> analytics) {
        return new DeviceServiceFactory(module, context, connectionManager, deviceRepository, firmwareManager, userSettings, geonauteSdkManager, analytics);
    }

    /**
     * Arguments are passed by position in createConnection's order. Dagger's
     * Preconditions.checkNotNull throws a NullPointerException when the module returns null and
     * otherwise returns the value unchanged.
     */
    public static ChainOperationsProcessor provideService(ConnectionFactory module, Context context, NotificationScheduler connectionManager, LinkdataRepository deviceRepository, FirmwareUpgradeManager firmwareManager, DatabaseDeviceManager userSettings, GeonauteSdkManager geonauteSdkManager, AccountProvider analytics) {
        return Preconditions.checkNotNull(module.createConnection(context, connectionManager, deviceRepository, firmwareManager, userSettings, geonauteSdkManager, analytics));
    }

    @Override
    public ChainOperationsProcessor get() {
        // Each call resolves all seven providers again, so any scoping comes from the providers
        // themselves.
        return provideService(this.module, this.context.get(), this.connectionManager.get(), this.deviceRepository.get(), this.firmwareManager.get(), this.userSettings.get(), this.geonauteSdkManager.get(), this.analytics.get());
    }
}
