/*
 * Builds RxJava Completable chains that run device maintenance steps in a set order for one user
 * device: data sync, EPO (fast-fix) refresh and firmware upgrade. processDeviceState turns each
 * requested ChainOperation into a Completable, using small function-object classes to decide
 * whether a step is needed and to log or recover errors. It then concatenates the steps so each
 * starts only after the previous one completes. The upgrade steps launch through the
 * NotificationScheduler. While forwardProgress is true, they register a FirmwareUpgradeListener so
 * they complete when the upgrade ends rather than when it is launched. chainForegroundOperations
 * is a fixed SYNC-then-EPO preset of processDeviceState.
 */
package unnamed;

import io.reactivex.CompletableSource;

import kotlin.jvm.functions.Function1;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import io.reactivex.Single;
import io.reactivex.CompletableEmitter;
import io.reactivex.schedulers.Schedulers;

import io.reactivex.Completable;

import android.content.Context;

import com.torrodex.decathlonconnect.data.model.devices.UserDeviceSdk;
import com.torrodex.decathlonconnect.dependencies.beacon.ChainOperation;
import com.torrodex.decathlonconnect.dependencies.geonautesdk.GeonauteSdkManager;
import com.torrodex.decathlonconnect.log.Logger;
import com.torrodex.decathlonconnect.platform.firmware.FirmwareUpgradeManager;
import com.torrodex.decathlonconnect.platform.firmware.FirmwareUpgradeService;

import dec.geo.sdk.businesslayer.data.DeviceState;

import java.time.Instant;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public final class ChainOperationsProcessor {
    public static final Companion Companion = new Companion(null);
    public final Context appContext;
    /**
     * Used for state reads, sync and upgrade launches. SyncOperation reaches it through
     * getBluetoothStateCentralizer.
     */
    public final NotificationScheduler bluetoothStateCentralizer;
    public final LinkdataRepository linkdataRequestsManager;
    public final FirmwareUpgradeManager firmwareUpgradeManager;
    /**
     * Used with preferencesAccountManager by FastFixExpiryCheck to persist the device after it
     * stores a new last fast-fix date.
     */
    public final DatabaseDeviceManager databaseDeviceManager;
    public final GeonauteSdkManager sdkManager;
    public final AccountProvider preferencesAccountManager;
    /**
     * Read when the chain is built in the SYNC and FW branches, but at subscription time in the
     * EPO launcher and both create...Completable methods. While true, upgrades complete through
     * the listener and a zero-delay timer follows each step. It starts true and is a public
     * mutable field.
     */
    public boolean forwardProgress;

    public ChainOperationsProcessor(Context appContext, NotificationScheduler centralizer,
            LinkdataRepository linkdataRequestsManager, FirmwareUpgradeManager firmwareUpgradeManager,
            DatabaseDeviceManager databaseDeviceManager, GeonauteSdkManager sdkManager,
            AccountProvider preferencesAccountManager) {
        this.appContext = appContext;
        this.bluetoothStateCentralizer = centralizer;
        this.linkdataRequestsManager = linkdataRequestsManager;
        this.firmwareUpgradeManager = firmwareUpgradeManager;

        this.databaseDeviceManager = databaseDeviceManager;
        this.sdkManager = sdkManager;
        this.preferencesAccountManager = preferencesAccountManager;
        this.forwardProgress = true;
    }

    /**
     * Steps run in the order given in chainOperations, and a repeated operation adds its step
     * again. An empty list yields a Completable that completes at once. deviceState may be null:
     * SYNC then always counts as needed, and EPO reads the state itself. epochDay is a reference
     * time in milliseconds, used by FastFixExpiryCheck.
     */
    public Completable processDeviceState(
            UserDeviceSdk userDeviceSdk,
            DeviceState deviceState,
            boolean allowSync,
            boolean allowFmw,
            boolean forwardUserProgress,
            boolean ignoreErrors,
            List<? extends ChainOperation> chainOperations,
            long epochDay) {
        Logger.debug("ChainOperationsProcessor", "processDeviceState :: " + deviceState);
        List<Completable> completables = new ArrayList<>();

        for (ChainOperation operation : chainOperations) {
            Completable completable;

            switch (operation) {
                case SYNC:
                    // Sync is needed when no state is known or the device reports dailies or
                    // sports data available. The decision is taken on subscription.
                    Single<Boolean> isSyncNeededSingle = Single.create(
                            emitter -> {
                                if (deviceState == null
                                        || deviceState.isDailiesAvailable()
                                        || deviceState.isSportsAvailable()) {
                                    emitter.onSuccess(true);
                                } else {
                                    emitter.onSuccess(false);
                                }
                            });

                    // SyncOperation still syncs when allowSync is true, even if the state reports
                    // nothing pending.
                    completable = isSyncNeededSingle.flatMapCompletable(
                            new SyncOperation(allowSync, this, userDeviceSdk, forwardUserProgress)::invoke);

                    // Without ignoreErrors, a sync failure ends the concatenated chain and later
                    // steps never run.
                    if (ignoreErrors) {
                        completable = completable.onErrorComplete();
                    }
                    completables.add(completable);

                    if (forwardProgress) {
                        // Completable.timer runs on the computation scheduler by default, so this
                        // zero delay moves the next step off the thread that completed the
                        // previous one.
                        completables.add(Completable.timer(0, TimeUnit.MILLISECONDS));
                    }
                    break;

                case EPO:
                    Logger.warning("ChainOperationsProcessor", "processDeviceState :: deviceState=" + deviceState);
                    // Uses the given state when present. Otherwise it reads the state from the
                    // device on subscription and turns any read failure into
                    // GetDeviceStateException.
                    Single<DeviceState> deviceStateSingle = Single.defer(
                            () -> deviceState != null
                                    ? Single.just(deviceState)
                                    : getDeviceState(userDeviceSdk)
                                            .onErrorResumeNext(DeviceStateErrorHandler.INSTANCE::invoke));

                    // FastFixExpiryCheck decides expiry and persists the device's last fast-fix
                    // date. If the state read failed, DeviceStateFallbackHandler decides from the
                    // stored date instead, and any other error passes through.
                    Single<Boolean> emitterFastFixExpired = deviceStateSingle.<Boolean>flatMap(
                            new FastFixExpiryCheck(userDeviceSdk, epochDay, this)::invoke)
                            .onErrorResumeNext(new DeviceStateFallbackHandler(userDeviceSdk)::invoke);

                    Function1<Boolean, CompletableSource> fastFixLauncher =
                            new Function1<Boolean, CompletableSource>() {

                                @Override
                                public CompletableSource invoke(Boolean launchFastFix) {
                                    Completable completable;

                                    if (launchFastFix) {
                                        // The EPO launch starts 10000 ms after the expiry decision
                                        // emits true.
                                        completable = Completable.timer(10000, TimeUnit.MILLISECONDS)
                                                .andThen(createEpoCompletable(userDeviceSdk, forwardUserProgress))
                                                .doOnError(FastFixErrorHandler.INSTANCE::invoke)
                                                .doOnComplete(
                                                        () -> Logger.debug("ChainOperationsProcessor",
                                                                "processDeviceState :: ephemerid upgrade operation finished!"));

                                        // ignoreErrors covers only the delay and the launch, not
                                        // the state read or the expiry check above, whose errors
                                        // still fail the chain.
                                        if (ignoreErrors) {
                                            completable = completable.onErrorComplete();
                                        }

                                        if (isForwardProgress()) {
                                            completable = completable.andThen(Completable.timer(0, TimeUnit.MILLISECONDS));
                                        }
                                    } else {
                                        // When not expired, the step finishes at once and no
                                        // trailing timer is added.
                                        completable = Completable.complete();
                                    }

                                    return completable;
                                }
                            };
                    completable = emitterFastFixExpired.flatMapCompletable(fastFixLauncher::invoke);

                    completables.add(completable);
                    break;

                case FW:
                    // Binding is queued as its own step before the firmware check, only when both
                    // flags are set. It runs even if the upgrade is later skipped.
                    if (forwardUserProgress && allowFmw) {
                        completable = sdkManager.bindDeviceAsync(userDeviceSdk);
                        completables.add(completable);
                    }

                    // checkFirmwareCompletable is called while the chain is built. defer postpones
                    // the upgrade decision until the check completes, so firmwareUpgradeIfNeeded
                    // reads the device flags at that point. ignoreErrors does not cover the check
                    // or the binding.
                    completable = linkdataRequestsManager.checkFirmwareCompletable(userDeviceSdk, false)
                            .andThen(Completable.defer(
                                    () -> firmwareUpgradeIfNeeded(userDeviceSdk, allowFmw, this, forwardUserProgress, ignoreErrors)))
                            .doOnComplete(
                                    () -> Logger.debug("ChainOperationsProcessor",
                                            "processDeviceState :: firmware upgrade operation finished!"));
                    completables.add(completable);

                    if (forwardProgress) {
                        completables.add(Completable.timer(0, TimeUnit.MILLISECONDS));
                    }
                    break;
            }
        }

        // concat subscribes to each Completable only after the previous one completes and stops at
        // the first error.
        return Completable.concat(completables).doOnComplete(
                () -> Logger.debug("ChainOperationsProcessor", "processDeviceState :: Global operations finished!"));
    }

    // Upgrades the firmware when allowed, or when the tweak forces a background upgrade the user consented to.
    private static CompletableSource firmwareUpgradeIfNeeded(UserDeviceSdk userDeviceSdk, boolean allowFmw,
            ChainOperationsProcessor processor, boolean forwardUserProgress, boolean ignoreErrors) {
        // Example: tweak on, background upgrade supported, consent given and not on the last
        // firmware, so the upgrade is forced even with allowFmw false. With allowFmw true and the
        // device already on its last firmware, forceUpgrade is also false, so the step completes
        // without upgrading.
        Boolean tweakEnabled = Tweaks.continueFirmwareUpgradeAfterSynchro;
        boolean forceUpgrade = tweakEnabled
                && userDeviceSdk.getAppModel().isBackgroundUpgrade()
                && userDeviceSdk.isUserConsentUpgrade()
                && !userDeviceSdk.isDeviceLastFirmware();
        boolean isLastFirmware = userDeviceSdk.isDeviceLastFirmware();
        boolean isBackgroundUpgrade = userDeviceSdk.getAppModel().isBackgroundUpgrade();
        boolean isUserConsentUpgrade = userDeviceSdk.isUserConsentUpgrade();
        Logger.debug("ChainOperationsProcessor",
                "processDeviceState :: isLastFirmware=" + isLastFirmware + " forceUpgrade=" + forceUpgrade
                        + " tweakEnabled=" + tweakEnabled + " isBackgroundUpgrade=" + isBackgroundUpgrade
                        + " isUserConsentUpgrade=" + isUserConsentUpgrade + " allowFirmwareUpgrade=" + allowFmw);
        Completable completable;
        // Skips unless the upgrade is forced, or it is allowed and the device is not on its last
        // firmware.
        if (!forceUpgrade && (!allowFmw || userDeviceSdk.isDeviceLastFirmware())) {
            completable = Completable.complete();
        } else {
            completable = processor.createFirmwareUpgradeCompletable(userDeviceSdk, forwardUserProgress)
                    .doOnError(FirmwareUpdateErrorHandler.INSTANCE::invoke);
            if (ignoreErrors) {
                completable = completable.onErrorComplete();
            }
        }
        return completable;
    }

    /**
     * Runs SYNC then EPO with no known state, sync forced, firmware off, user progress not
     * forwarded and errors not ignored, so a sync failure prevents the EPO step. The reference
     * time is the current instant in milliseconds.
     */
    public Completable chainForegroundOperations(UserDeviceSdk userDeviceSdk) {
        Logger.debug("ChainOperationsProcessor", "chainForegroundOperations :: start");
        Instant today = Instant.now();
        Completable chainOfOperationsCompletable = processDeviceState(
                userDeviceSdk,
                null,
                true,
                false,
                false,
                false,
                CollectionsKt.listOf(new ChainOperation[]{ChainOperation.SYNC, ChainOperation.EPO}),
                today.toEpochMilli())
                .doOnComplete(
                        () -> Logger.debug("ChainOperationsProcessor",
                                "chainForegroundOperations :: Global operations finished!"))
                .doOnError(ChainForegroundErrorHandler.INSTANCE::invoke);

        return chainOfOperationsCompletable;
    }

    /**
     * On launch success, completes only when forwardProgress is false. Otherwise completion waits
     * for the registered FirmwareUpgradeListener to report the end of the upgrade. Launch failures
     * reach the emitter through EpoLaunchErrorHandler.
     */
    public Completable createEpoCompletable(UserDeviceSdk userDevice, boolean forwardUserProgress) {
        return Completable.create(
                emitter -> {
                    // Registering before the launch means a state change reported right after the
                    // launch still reaches this emitter.
                    if (forwardProgress) {
                        registerFirmwareListener(emitter);
                    }

                    bluetoothStateCentralizer.startFirmwareUpgrade(
                            appContext,
                            userDevice,
                            true,
                            FirmwareUpgradeService.UpgradeType.EPO,
                            null,
                            forwardUserProgress)
                            .subscribeOn(Schedulers.io())
                            .subscribe(
                                    () -> {
                                        Logger.debug("ChainOperationsProcessor", "epo upgrade successfully launched");
                                        // With forwardProgress true, this callback leaves the
                                        // emitter open for the listener to finish.
                                        if (!forwardProgress) {
                                            emitter.onComplete();
                                        }
                                    },
                                    new EpoLaunchErrorHandler(emitter)::invoke);
                });
    }

    /**
     * Same flow as createEpoCompletable, but with upgrade type FIRMWARE and
     * UpgradeLaunchErrorHandler for launch failures.
     */
    public Completable createFirmwareUpgradeCompletable(UserDeviceSdk userDevice, boolean forwardUserProgress) {
        return Completable.create(
                emitter -> {
                    if (forwardProgress) {
                        registerFirmwareListener(emitter);
                    }

                    bluetoothStateCentralizer.startFirmwareUpgrade(
                            appContext,
                            userDevice,
                            true,
                            FirmwareUpgradeService.UpgradeType.FIRMWARE,
                            null,
                            forwardUserProgress)
                            .subscribeOn(Schedulers.io())
                            .subscribe(
                                    () -> {
                                        Logger.debug("ChainOperationsProcessor", "upgrade successfully launched");
                                        if (!forwardProgress) {
                                            emitter.onComplete();
                                        }
                                    },
                                    new UpgradeLaunchErrorHandler(emitter)::invoke);
                });
    }

    /**
     * Each call adds another listener, bound to this emitter, to the shared
     * FirmwareUpgradeManager.
     */
    public void registerFirmwareListener(CompletableEmitter emitter) {
        firmwareUpgradeManager.addListener(new FirmwareUpgradeListener(emitter));
    }

    /**
     * Used by the EPO branch only when the caller passed no state.
     */
    public Single<DeviceState> getDeviceState(UserDeviceSdk userDevice) {
        return bluetoothStateCentralizer.observeDeviceState(userDevice);
    }

    public boolean isForwardProgress() {
        return forwardProgress;
    }

    /**
     * These static accessors expose the processor's fields to the function-object classes.
     * SyncOperation uses this one and getAppContext.
     */
    public static final NotificationScheduler getBluetoothStateCentralizer(ChainOperationsProcessor processor) {
        return processor.bluetoothStateCentralizer;
    }

    public static final Context getAppContext(ChainOperationsProcessor processor) {
        return processor.appContext;
    }

    public static final DatabaseDeviceManager getDatabaseDeviceManager(ChainOperationsProcessor processor) {
        return processor.databaseDeviceManager;
    }

    public static final AccountProvider getPreferencesAccountManager(ChainOperationsProcessor processor) {
        return processor.preferencesAccountManager;
    }

    /**
     * Static form that delegates to the instance method.
     */
    public static final Completable createEpoCompletable(ChainOperationsProcessor processor,
            UserDeviceSdk userDevice, boolean forwardUserProgress) {
        return processor.createEpoCompletable(userDevice, forwardUserProgress);
    }

    /**
     * Holds no state. The DefaultConstructorMarker overload only calls the no-argument
     * constructor.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {
        }
    }
}
