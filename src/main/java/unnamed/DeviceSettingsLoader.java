/*
 * Connects to a user's device and reads its alarms, an Optional<Boolean> flag, its product
 * settings and its user settings one after another, combining them into a DeviceWatchSettings.
 * syncDevice chains RxJava steps built from the small fetcher and setter classes. Each fetcher
 * asks the SDK manager for one value, and each setter writes it into a SyncState created for that
 * call and returns Unit. SettingsResultMapper then reads the finished SyncState. A sync starts
 * only when the NotificationScheduler reports idle.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.DefaultConstructorMarker;

import com.torrodex.decathlonconnect.data.model.devices.UserDeviceSdk;
import com.torrodex.decathlonconnect.log.Logger;
import com.torrodex.decathlonconnect.utils.exceptions.ProcessAlreadyInProgressException;

import dec.geo.sdk.businesslayer.data.WatchAlarm;
import dec.geo.sdk.businesslayer.data.productsettings.ProductSettings;
import dec.geo.sdk.businesslayer.data.usersettings.UserSettings;

import io.reactivex.Single;

import java.util.List;

public final class DeviceSettingsLoader {
    public static final Companion companion = new Companion(null);
    public final NotificationScheduler bluetoothStateCentralizer;
    public final SdkManager geonauteSdkManager;

    public DeviceSettingsLoader(NotificationScheduler bluetoothStateCentralizer, SdkManager geonauteSdkManager) {
        super();
        Intrinsics.checkNotNullParameter(bluetoothStateCentralizer, "bluetoothStateCentralizer");
        Intrinsics.checkNotNullParameter(geonauteSdkManager, "deviceSdkManager");
        this.bluetoothStateCentralizer = bluetoothStateCentralizer;
        this.geonauteSdkManager = geonauteSdkManager;
    }

    /**
     * Nothing runs until the returned Single is subscribed; the idle check, connect, callback and
     * four reads then run in that order, and the first error ends the chain. The state is made
     * once per syncDevice call, so subscribing the same Single twice writes into the same
     * SyncState.
     */
    public final Single<DeviceWatchSettings> syncDevice(UserDeviceSdk userDeviceSdk, final Function0<Unit> onConnectedCallback) {
        Intrinsics.checkNotNullParameter(userDeviceSdk, "userDeviceSdk");
        Intrinsics.checkNotNullParameter(onConnectedCallback, "onConnectedCallback");
        final SyncState state = new SyncState();

        SettingsResultMapper resultMapper = new SettingsResultMapper(state, this);
        // If the scheduler is not idle, the Single fails with ProcessAlreadyInProgressException
        // before connect is called.
        Single<DeviceWatchSettings> syncDeviceSingle = Single.fromCallable(() -> checkBluetoothState(this)).flatMap(it -> it ? geonauteSdkManager.connect(userDeviceSdk) : Single.error(new ProcessAlreadyInProgressException("A sync is already in progress"))).map(new ConnectedCallbackAdapter(onConnectedCallback)::invoke)
                .flatMap(genericDevice -> {
                    Logger.debug("DeviceSettingsLoader", "Retrieving settings");
                    // Each setter returns Unit.INSTANCE, which is why the Unit casts hold; the
                    // fetchers ignore it and use the device captured here.
                    return geonauteSdkManager.getAlarms(genericDevice).map(new WatchAlarmsSetter(state)::invoke).flatMap(it -> new BluetoothStateFetcher(DeviceSettingsLoader.this, genericDevice).invoke((Unit) it)).map(new BluetoothStateSetter(state)::invoke)

                            .flatMap(it -> new ProductSettingsFetcher(DeviceSettingsLoader.this, genericDevice).invoke((Unit) it)).map(new ProductSettingsSetter(state)::invoke)

                            .flatMap(it -> new UserSettingsFetcher(DeviceSettingsLoader.this, genericDevice).invoke((Unit) it)).map(new UserSettingsSetter(state)::invoke);
                }).map(it -> resultMapper.invoke((Unit) it));
        Intrinsics.checkNotNullExpressionValue(syncDeviceSingle, "map(...)");
        return syncDeviceSingle;
    }

    // Gives the settings fetchers access to the SDK manager of a loader.
    public static final SdkManager getSdkManager(DeviceSettingsLoader loader) {
        return loader.geonauteSdkManager;
    }

    /**
     * Returns whatever isIdle gives; syncDevice treats true as the go-ahead to connect.
     */
    public static final Boolean checkBluetoothState(DeviceSettingsLoader loader) {
        Intrinsics.checkNotNullParameter(loader, "this$0");
        return loader.bluetoothStateCentralizer.isIdle();
    }

    // Collects the values read from the device while its settings are retrieved.
    public static final class SyncState {
        /**
         * Stays null when the alarms read gave an empty Optional; the getter returns it as is.
         */
        public List<? extends WatchAlarm> watchAlarms;
        public ProductSettings productSettings;
        public UserSettings userSettings;
        /**
         * Stays null when the flag read gave an empty Optional.
         */
        public Boolean bluetoothEnabled;

        public final List<WatchAlarm> getWatchAlarms() {
            return (List<WatchAlarm>) this.watchAlarms;
        }

        /**
         * Throws Kotlin's UninitializedPropertyAccessException if no product settings were stored,
         * so the return after it is never reached. The same holds for getUserSettings.
         */
        public final ProductSettings getProductSettings() {
            ProductSettings productSettings = this.productSettings;
            if (productSettings != null) {
                return productSettings;
            }
            Intrinsics.throwUninitializedPropertyAccessException("productSettings");
            return null;
        }

        public final UserSettings getUserSettings() {
            UserSettings userSettings = this.userSettings;
            if (userSettings != null) {
                return userSettings;
            }
            Intrinsics.throwUninitializedPropertyAccessException("userSettings");
            return null;
        }

        public final Boolean getBluetoothEnabled() {
            return this.bluetoothEnabled;
        }

        public final void setWatchAlarms(List<? extends WatchAlarm> list) {
            this.watchAlarms = list;
        }

        public final void setProductSettings(ProductSettings productSettings) {
            // Rejects null, so a stored value can only be replaced, never cleared.
            Intrinsics.checkNotNullParameter(productSettings, "<set-?>");
            this.productSettings = productSettings;
        }

        public final void setUserSettings(UserSettings userSettings) {
            Intrinsics.checkNotNullParameter(userSettings, "<set-?>");
            this.userSettings = userSettings;
        }

        public final void setBluetoothEnabled(Boolean bool) {
            this.bluetoothEnabled = bool;
        }
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {
        }
    }
}
