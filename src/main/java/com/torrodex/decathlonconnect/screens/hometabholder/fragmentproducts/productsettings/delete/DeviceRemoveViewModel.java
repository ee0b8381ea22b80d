/*
 * Removes a paired device for the current user and reports the outcome through a step LiveData.
 * startDeviceRemoval runs unpairing, SDK unbinding and a lookup of the stored favorite in order on
 * the main thread. It then hands finishDeviceRemoval whether the removed device matched that
 * favorite and whether the failure was an UnbondException. finishDeviceRemoval deletes the
 * database record and resets weather and music preferences. When the favorite was removed it tries
 * to pick a replacement before reporting SUCCESS; otherwise it reports SUCCESS or FAILED_TO_REMOVE
 * at once.
 */
package com.torrodex.decathlonconnect.screens.hometabholder.fragmentproducts.productsettings.delete;

import androidx.lifecycle.LiveData;

import com.torrodex.decathlonconnect.data.config.ConfigDeviceModel;
import com.torrodex.decathlonconnect.data.model.devices.UserDeviceSdk;
import com.torrodex.decathlonconnect.data.model.settings.LocationType;
import com.torrodex.decathlonconnect.dependencies.geonautesdk.GeonauteSdkManager;
import com.torrodex.decathlonconnect.log.Logger;

import dec.geo.sdk.sdklayer.UnbondException;

import java.util.Comparator;
import java.util.List;
import java.util.Objects;

import unnamed.BooleanAnalyticsParam;
import kotlin.comparisons.ComparisonsKt;
import io.reactivex.CompletableObserver;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.DatabaseUserDevice;
import unnamed.DatabaseDeviceManager;
import unnamed.DeviceModelAnalyticsParam;
import unnamed.DeviceLinkingManager;
import unnamed.DeviceListMapper;
import io.reactivex.disposables.Disposable;
import unnamed.FirebaseAnalyticsManager;
import kotlin.collections.CollectionsKt;
import unnamed.DeviceSettingsData;
import io.reactivex.android.schedulers.AndroidSchedulers;
import androidx.lifecycle.MutableLiveData;
import unnamed.AccountProvider;
import kotlin.Pair;
import androidx.lifecycle.ViewModel;
import unnamed.PreferencesAppManager;
import unnamed.UserDeviceFactory;
import unnamed.WearableFeatureFlags;
import unnamed.DeviceSettings;

public final class DeviceRemoveViewModel extends ViewModel {
    public static final Companion Companion = new Companion(null);
    @Deprecated
    public static final String TAG = DeviceRemoveViewModel.class.getSimpleName();

    /**
     * Only the favorite-reselection subscription in finishDeviceRemoval is stored here, so
     * cancelPendingRemoval and onCleared stop just that step.
     */
    public Disposable disposable;
    public final GeonauteSdkManager geonauteSdkManager;
    public final AccountProvider preferencesAccountManager;
    public final PreferencesAppManager preferencesAppManager;
    public final DeviceLinkingManager deviceLinkingManager;
    public final DatabaseDeviceManager databaseDeviceManager;
    public final FirebaseAnalyticsManager firebaseAnalyticsManager;
    /**
     * Starts at EXPLANATION; finishDeviceRemoval moves it to SUCCESS or FAILED_TO_REMOVE.
     */
    public final MutableLiveData<DeviceRemoveFragmentStep> step;

    public enum DeviceRemoveFragmentStep {
        EXPLANATION, FAILED_TO_REMOVE, SUCCESS
    }

    public DeviceRemoveViewModel(GeonauteSdkManager geonauteSdkManager,
            AccountProvider preferencesAccountManager, PreferencesAppManager preferencesAppManager,
            DeviceLinkingManager deviceLinkingManager, DatabaseDeviceManager databaseDeviceManager,
            FirebaseAnalyticsManager firebaseAnalyticsManager) {
        this.geonauteSdkManager = geonauteSdkManager;
        this.preferencesAccountManager = preferencesAccountManager;
        this.preferencesAppManager = preferencesAppManager;
        this.deviceLinkingManager = deviceLinkingManager;
        this.databaseDeviceManager = databaseDeviceManager;
        this.firebaseAnalyticsManager = firebaseAnalyticsManager;
        this.step = new MutableLiveData<>(DeviceRemoveFragmentStep.EXPLANATION);
    }

    /**
     * Exposed as read-only LiveData so views cannot set the step themselves.
     */
    public final LiveData<DeviceRemoveFragmentStep> getStepState() {
        return step;
    }

    /**
     * A second call does nothing more, since the field is null after the first.
     */
    public final void cancelPendingRemoval() {
        Disposable pending = disposable;
        if (pending != null && !pending.isDisposed()) {
            pending.dispose();
        }
        disposable = null;
    }

    public final void startDeviceRemoval(UserDeviceSdk userDeviceSdk) {
        String userLdid = preferencesAccountManager.getUserLdid();
        // The three steps run in sequence, so a failure in unpairing or unbinding skips the
        // favorite lookup and goes to the error callback. On success the stored favorite's app
        // model string is compared with the removed device's model name; only a match passes
        // isDeviceInDB as true, and no stored favorite compares as false.
        deviceLinkingManager.getUnpairingChain()
                .andThen(geonauteSdkManager.deviceManager.unbindIfNeeded(userDeviceSdk.buildPhysicalDevice()))
                .andThen(databaseDeviceManager.getDeviceSdk(userLdid))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        favorite -> finishDeviceRemoval(
                                userDeviceSdk,
                                Objects.equals(favorite != null ? favorite.fetchAppModel() : null,
                                        userDeviceSdk.getAppModel().name()),
                                false),
                        error -> {
                            // Any failure in the chain lands here; finishDeviceRemoval still
                            // deletes the database record, but an UnbondException makes the step
                            // FAILED_TO_REMOVE.
                            Logger.logThrowable(TAG, "getDatabaseFavoriteUserDevice()", error);
                            finishDeviceRemoval(userDeviceSdk, false, error instanceof UnbondException);
                        },
                        // No favorite stored: the removed device was not the favorite.
                        () -> finishDeviceRemoval(userDeviceSdk, false, false));
    }

    /**
     * isDeviceInDB selects the favorite-reselection path, and isUnbondException only affects the
     * else branch. Example: record deleted, isDeviceInDB false, isUnbondException false gives
     * SUCCESS; a record that was not deleted gives FAILED_TO_REMOVE whatever the flags.
     */
    public final void finishDeviceRemoval(UserDeviceSdk userDeviceSdk, boolean isDeviceInDB,
            boolean isUnbondException) {
        String userLdid = preferencesAccountManager.getUserLdid();
        ConfigDeviceModel appModel = userDeviceSdk.getAppModel();
        // Deletion is keyed by model name and user id and returns whether a record was removed;
        // every later branch depends on it.
        boolean isDeviceRemovedInDatabase = databaseDeviceManager.deleteUserDevice(appModel.name(), userLdid);
        if (isDeviceRemovedInDatabase) {
            firebaseAnalyticsManager.logEvent("device_removed", new DeviceModelAnalyticsParam(appModel),
                    new BooleanAnalyticsParam("error_occurred", false));
            DeviceSettings preferences = preferencesAppManager.getDeviceSettings();
            // The weather location is reset to an empty MANUAL entry and written back, and the
            // music switch returns to its default, only when a record was actually deleted.
            preferences.setWeatherLocation(new DeviceSettingsData(LocationType.MANUAL, null, null, null, null));
            preferencesAppManager.setDeviceSettings(preferences);
            preferencesAppManager.setMusicSwitchEnabled(WearableFeatureFlags.MUSIC_SWITCH_DEFAULT);
        }
        if (isDeviceRemovedInDatabase && isDeviceInDB) {
            // Any earlier reselection still running is disposed before a new one replaces the
            // field.
            cancelPendingRemoval();
            // Loads the user's device list and the physical device records as a pair, so devices
            // can be matched by serial number. If loading fails the error is only logged and step
            // keeps its current value.
            disposable = databaseDeviceManager.getUser(userLdid)
                    .map(databaseUserDevices -> new Pair<>(
                            DeviceListMapper.COMPANION.fromDatabase(databaseUserDevices),
                            databaseDeviceManager.getPhysicalDevices(userLdid)))
                    .subscribe(
                            pairResult -> {
                                UserDeviceFactory userDevices = pairResult.getFirst();
                                Iterable<DatabaseUserDevice> databaseDevices =
                                        (Iterable<DatabaseUserDevice>) pairResult.getSecond();
                                // Devices are walked from the least to the most recently connected and the last eligible
                                // match wins, so the device connected last becomes the new favorite.
                                List<DatabaseUserDevice> sortedDatabaseDevices = CollectionsKt.sortedWith(
                                        databaseDevices,
                                        (Comparator<DatabaseUserDevice>) (first, second) -> ComparisonsKt
                                                .compareValues(first.getLastConnectedAt(), second.getLastConnectedAt()));
                                // Example: A connected at 10, scale C at 20 and B at 30 sort as A,
                                // C, B; A is taken, C is skipped, then B replaces A and becomes
                                // the favorite. A database device with no serial match is skipped.
                                UserDeviceSdk newFavorite = null;
                                for (DatabaseUserDevice databaseDeviceFromDB : sortedDatabaseDevices) {
                                    UserDeviceSdk userDeviceAvailable = null;
                                    for (UserDeviceSdk userDevice : userDevices.getUserDevices()) {
                                        if (Objects.equals(userDevice.getDeviceSerialNumber(),
                                                databaseDeviceFromDB.getSerial())) {
                                            userDeviceAvailable = userDevice;
                                            break;
                                        }
                                    }
                                    // Scales cannot be set as favorite.
                                    if (userDeviceAvailable != null
                                            && userDeviceAvailable.getAppModel() != ConfigDeviceModel.SCALE700) {
                                        newFavorite = userDeviceAvailable;
                                    }
                                }
                                // Both outcomes of saving the new favorite report SUCCESS, since
                                // the device itself is already removed; a save error is only
                                // logged.
                                if (newFavorite != null) {
                                    userDevices.setFavoriteDevice(newFavorite);

                                    databaseDeviceManager
                                            .saveUserCompletable(DeviceListMapper.COMPANION.toDatabase(userDevices))
                                            .andThen(deviceLinkingManager.setFavoriteEnabled(true))
                                            .subscribe(new CompletableObserver() {
                                                @Override
                                                public void onComplete() {
                                                    Logger.debug(TAG, "removeDevice() : Set new favorite success");
                                                    step.setValue(DeviceRemoveFragmentStep.SUCCESS);
                                                }

                                                @Override
                                                public void onError(Throwable e) {
                                                    Logger.logThrowable(TAG, "removeDevice() : Set new favorite error", e);
                                                    step.setValue(DeviceRemoveFragmentStep.SUCCESS);
                                                }

                                                @Override
                                                public void onSubscribe(Disposable d) {
                                                }
                                            });
                                } else {
                                    // No eligible device left: removal still counts as SUCCESS
                                    // with no favorite set.
                                    step.setValue(DeviceRemoveFragmentStep.SUCCESS);
                                }
                            },
                            error -> Logger.logThrowable(TAG, "getOrCreateDatabaseUserDevices()", error));
        } else {
            // Reached when no record was deleted or the removed device did not match the favorite;
            // an UnbondException turns an otherwise successful deletion into FAILED_TO_REMOVE.
            step.setValue(isDeviceRemovedInDatabase && !isUnbondException
                    ? DeviceRemoveFragmentStep.SUCCESS
                    : DeviceRemoveFragmentStep.FAILED_TO_REMOVE);
        }
    }

    @Override
    public void onCleared() {
        // Disposes the stored reselection subscription before the ViewModel is torn down.
        cancelPendingRemoval();
        super.onCleared();
    }

    /**
     * Holds no members; the marker constructor only delegates to the no-argument one and is the
     * one used to create the static Companion field.
     */
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
