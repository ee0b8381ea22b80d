/*
 * Loads the current account's devices and keeps those that get a recall card. getInactiveDevices
 * reads the database for the account id and maps the entities to SDK devices. It then filters them
 * with keepWithdrawnDevices, which also reads the stored preferences.
 */
package unnamed;

import com.torrodex.decathlonconnect.data.model.devices.UserDeviceSdk;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

/**
 * The account's devices that are withdrawn from sale (their model has a recall page) and whose
 * recall notice the user has not opened yet: the dashboard shows a recall card for each.
 */
public class MainSchedulerProvider {
    public final DatabaseDeviceManager deviceManager;
    public final AccountProvider accountProvider;
    public final PreferencesAppManager preferences;

    public MainSchedulerProvider(DatabaseDeviceManager deviceManager, AccountProvider accountProvider, PreferencesAppManager preferences) {
        this.deviceManager = deviceManager;
        this.accountProvider = accountProvider;
        this.preferences = preferences;
    }

    public Single<List<UserDeviceSdk>> getInactiveDevices() {
        return deviceManager.getDevices(accountProvider.getAccountId())
                .map(DeviceEntityMapper.COMPANION::toSdkList)
                .map(this::keepWithdrawnDevices);
    }

    public final List<UserDeviceSdk> keepWithdrawnDevices(List<UserDeviceSdk> devices) {
        List<UserDeviceSdk> withdrawn = new ArrayList<>();
        for (UserDeviceSdk device : devices) {
            // A device is kept only when it has an app model, that model's recall resource id is
            // not -1, and preferences.isProductWithdrawn is false for the model; e.g. a model with
            // recall id -1 is dropped.
            if (device.getAppModel() != null && device.getAppModel().getRecallUrlResId() != -1
                    && !preferences.isProductWithdrawn(device.getAppModel())) {
                withdrawn.add(device);
            }
        }
        return withdrawn;
    }
}
