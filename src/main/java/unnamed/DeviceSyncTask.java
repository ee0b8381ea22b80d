/*
 * Applies one-off preference changes after an update by comparing the version code stored in
 * PreferencesAppManager with BuildInfo's. runMigrations joins step Completables with andThen, so
 * each step starts only after the previous one completes, and an error stops the rest. Each step
 * wraps one preference call in fromCallable, so it runs on subscription, not when it is built. The
 * static helpers are those lambdas' bodies and take the task as an explicit argument. One step
 * reads the user's devices from the database and disables manual weighing when a SCALE700 is among
 * them.
 */
package unnamed;

import io.reactivex.CompletableSource;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.DefaultConstructorMarker;
import io.reactivex.Single;
import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import com.torrodex.decathlonconnect.data.config.ConfigDeviceModel;
import com.torrodex.decathlonconnect.data.model.devices.UserDeviceSdk;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class DeviceSyncTask extends BaseUseCase {
    public static final Companion Companion = new Companion(null);

    public final PreferencesAppManager appPreferences;
    public final AccountProvider accountPreferences;
    public final DatabaseDeviceManager deviceDatabase;

    public DeviceSyncTask(PreferencesAppManager preferencesAppManager,
                          AccountProvider preferencesAccountManager,
                          DatabaseDeviceManager databaseDeviceManager) {
        Intrinsics.checkNotNullParameter(preferencesAppManager, "preferencesAppManager");
        Intrinsics.checkNotNullParameter(preferencesAccountManager, "preferencesAccountManager");
        Intrinsics.checkNotNullParameter(databaseDeviceManager, "databaseDeviceManager");

        this.appPreferences = preferencesAppManager;
        this.accountPreferences = preferencesAccountManager;
        this.deviceDatabase = databaseDeviceManager;
    }

    /**
     * These map helpers invoke the passed function and cast its result. A result of another type
     * fails with ClassCastException inside the stream, and onErrorComplete in checkScaleDevices
     * then absorbs it.
     */
    public static final UserDeviceFactory mapToUserDevicesList(Function1 mapper, Object value) {
        Intrinsics.checkNotNullParameter(mapper, "$tmp0");
        return (UserDeviceFactory) mapper.invoke(value);
    }

    public static final List mapToDevices(Function1 mapper, Object value) {
        Intrinsics.checkNotNullParameter(mapper, "$tmp0");
        return (List) mapper.invoke(value);
    }

    public static final CompletableSource mapToResult(Function1 mapper, Object value) {
        Intrinsics.checkNotNullParameter(mapper, "$tmp0");
        return (CompletableSource) mapper.invoke(value);
    }

    /**
     * Removes only the rating dismissal date; the Unit return lets fromCallable use it.
     */
    public static final Unit clearDeviceCache(DeviceSyncTask task) {
        Intrinsics.checkNotNullParameter(task, "this$0");
        task.appPreferences.removeRatingDismissalDate();
        return Unit.INSTANCE;
    }

    /**
     * The comparison is strict: a stored code of 1429999 resets the navigation tutorial flag,
     * while 1430000 or higher leaves it alone.
     */
    public static final Unit migrateLegacy(int version, DeviceSyncTask task) {
        Intrinsics.checkNotNullParameter(task, "this$0");
        if (version < 1_43_00_0) {
            task.appPreferences.setNavigationTutorialDisplayed(false);
        }
        return Unit.INSTANCE;
    }

    public static final Unit disableLegacyFlag(DeviceSyncTask task) {
        Intrinsics.checkNotNullParameter(task, "this$0");
        task.appPreferences.setHasRatedApp(false);
        return Unit.INSTANCE;
    }

    public static final Unit refreshCache(DeviceSyncTask task) {
        Intrinsics.checkNotNullParameter(task, "this$0");
        task.appPreferences.resetSyncSuccessNumber();
        return Unit.INSTANCE;
    }

    public static final Unit clearPreferences(DeviceSyncTask task) {
        Intrinsics.checkNotNullParameter(task, "this$0");
        task.appPreferences.saveCurrentVersionCode();
        return Unit.INSTANCE;
    }

    // disables manual weighing when the user owns a SCALE700; errors are ignored
    public final Completable checkScaleDevices() {
        // The database query is subscribed on the main thread, and everything after it, the
        // mapping and the scale check, runs on the io scheduler.
        Single devices =
                this.deviceDatabase.getUser(this.accountPreferences.getKey())
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .observeOn(Schedulers.io());

        Function1<DatabaseUserDevicesList, UserDeviceFactory> mapper = DeviceListMapper.COMPANION::fromDatabase;
        Single mapped =
                devices.map(o -> mapToUserDevicesList(mapper, o));

        Function1 selector = DeviceListSelector.INSTANCE;
        // Converting to Maybe allows flatMapCompletable, so the whole list reaches ScaleCheck as
        // one item.
        Maybe maybe =
                mapped.map(o -> mapToDevices(selector, o)).toMaybe();

        Function1 handler = new ScaleCheck();

        // Because any failure here becomes completion, a failing scale check never stops the
        // migration chain.
        Completable result = maybe.flatMapCompletable(o -> mapToResult(handler, o)).onErrorComplete();
        Intrinsics.checkNotNullExpressionValue(result, "onErrorComplete(...)");
        return result;
    }

    public final Completable stepScaleSettings(int migrationVersion) {
        Completable result;
        // Only stored codes below 14520000 run the check; for example, 14510000 runs it and
        // 14520000 completes at once.
        if (migrationVersion < 14_52_00_0) {
            result = checkScaleDevices();
        } else {
            result = Completable.complete();
            Intrinsics.checkNotNull(result);
        }
        return result;
    }

    private final class ScaleCheck extends Lambda<CompletableSource> implements Function1<List<UserDeviceSdk>, CompletableSource> {
        public ScaleCheck() {
            super(1);
        }

        @Override
        public final CompletableSource invoke(List<UserDeviceSdk> userDevices) {
            Intrinsics.checkNotNullParameter(userDevices, "userDevices");

            Completable result;
            if ((userDevices instanceof Collection) && userDevices.isEmpty()) {
                result = Completable.complete();
            } else {
                Iterator<UserDeviceSdk> iterator = userDevices.iterator();
                while (iterator.hasNext()) {
                    UserDeviceSdk device = iterator.next();
                    boolean isScale = device.getAppModel() == ConfigDeviceModel.SCALE700;
                    if (isScale) {
                        DeviceSyncTask.this.getAppPreferences().disableManualWeighing();
                        result = Completable.complete();
                        return result;
                    }
                }
                result = Completable.complete();
            }
            return result;
        }
    }


    public final PreferencesAppManager getAppPreferences() {
        return this.appPreferences;
    }

    public final Completable runMigrations() {
        int version = appPreferences.getCurrentVersionCode();

        Completable res;
        // A stored code of -1 skips every other step and runs only the step that calls
        // saveCurrentVersionCode.
        if (version == -1) {
            res = stepClearPreferences();
            return res;
        }

        if (version < BuildInfo.INSTANCE.getVersionCode()) {
            // The order is: clear hasRatedApp, reset the sync success count, remove the rating
            // dismissal date, then run the version-gated steps, with saveCurrentVersionCode last.
            // If an earlier step errors, the version code is never saved.
            res = stepDisableFlag()
                    .andThen(stepRefreshCache())
                    .andThen(stepClearCache())
                    .andThen(stepMigrateLegacy(version))
                    .andThen(stepScaleSettings(version))
                    .andThen(stepClearPreferences());

            Intrinsics.checkNotNullExpressionValue(res, "andThen(...)");
        } else {
            // A stored code equal to or above the build's code changes nothing.
            res = Completable.complete();
            Intrinsics.checkNotNullExpressionValue(res, "complete(...)");
        }

        return res;
    }

    /**
     * Each step builder returns a fresh Completable whose preference call runs once per
     * subscription, not at construction.
     */
    public final Completable stepClearCache() {
        return Completable.fromCallable(() -> clearDeviceCache(DeviceSyncTask.this));
    }

    public final Completable stepMigrateLegacy(int version) {
        return Completable.fromCallable(() -> migrateLegacy(version, DeviceSyncTask.this));
    }

    public final Completable stepDisableFlag() {
        return Completable.fromCallable(() -> disableLegacyFlag(DeviceSyncTask.this));
    }

    public final Completable stepRefreshCache() {
        return Completable.fromCallable(() -> refreshCache(DeviceSyncTask.this));
    }

    public final Completable stepClearPreferences() {
        return Completable.fromCallable(() -> clearPreferences(DeviceSyncTask.this));
    }


    /**
     * Empty companion; the marker overload only delegates to the no-argument constructor.
     */
    public static final class Companion {
        public Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
