package unnamed;


import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import android.content.Context;

import com.torrodex.decathlonconnect.R;
import com.torrodex.decathlonconnect.data.model.devices.UserDeviceSdk;
import com.torrodex.decathlonconnect.log.Logger;
import com.torrodex.decathlonconnect.platform.firmware.FirmwareUpgradeService;

import dec.geo.sdk.businesslayer.data.fwupdate.FirmwareStatus;

import java.io.File;
import java.lang.ref.WeakReference;

/**
 * [CheckFirmwareStatusPresenter] handles firmware status check and upgrade process.
 *
 * Responsibilities:
 * - Retrieves firmware status
 * - Displays firmware status in view
 * - Disposes the previous subscription before starting a new one
 *
 * Uses RxJava and Android Context.
 */
public final class CheckFirmwareStatusPresenter implements CheckFirmwareStatusPresenterContract {

    public final WeakReference<Context> contextRef;
    public final NotificationScheduler bluetoothStateCentralizer;
    public final LinkdataRepository linkdataRepository;
    public CheckFirmwareStatusView view;
    public UserDeviceSdk deviceSdk;
    public FirmwareUpgradeService.UpgradeType upgradeType;
    public String firmwareVersion;
    public Disposable disposable;

    /**
     * Constructor for [CheckFirmwareStatusPresenter].
     *
     * @param mContext Weak reference to Android Context to avoid leaks.
     * @param bluetoothStateCentralizer Service for Bluetooth state management.
     * @param linkdataRequestsManager Service for firmware data requests.
     */
    public CheckFirmwareStatusPresenter(
            WeakReference<Context> mContext,
            NotificationScheduler bluetoothStateCentralizer,
            LinkdataRepository linkdataRequestsManager
    ) {
        Intrinsics.checkNotNullParameter(mContext, "mContext");
        Intrinsics.checkNotNullParameter(bluetoothStateCentralizer, "bluetoothStateCentralizer");
        Intrinsics.checkNotNullParameter(linkdataRequestsManager, "linkdataRequestsManager");
        this.contextRef = mContext;
        this.bluetoothStateCentralizer = bluetoothStateCentralizer;
        this.linkdataRepository = linkdataRequestsManager;
    }

    /**
     * Starts the firmware status check process.
     * Initializes device and upgrade type, builds firmware path source, and subscribes for status.
     *
     * @param deviceSdk SDK interface for device operations.
     * @param upgradeType Type of upgrade (e.g., firmware, EPO).
     */
    @Override
    public void checkFirmwareStatus(UserDeviceSdk deviceSdk, FirmwareUpgradeService.UpgradeType upgradeType) {
        Intrinsics.checkNotNullParameter(deviceSdk, "deviceSdk");
        Intrinsics.checkNotNullParameter(upgradeType, "upgradeType");
        this.deviceSdk = deviceSdk;
        this.upgradeType = upgradeType;
        // The context is held weakly; if it has been collected nothing is shown, nothing is
        // subscribed and any earlier subscription stays as it was.
        Context context = this.contextRef.get();
        if (context != null) {
            CheckFirmwareStatusView currentView = this.view;
            if (currentView != null) {
                String string = context.getString(
                        R.string.home_product_settings_configuration_connection_progress_connect,
                        deviceSdk.getAppModel().getDisplayName(context)
                );
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                currentView.showProgress(string);
            }
            // Only the FIRMWARE branch of buildFirmwareSource appends the fetched version here;
            // the builder is not read afterwards in this method.
            StringBuilder sb = new StringBuilder();
            // Any earlier subscription is disposed before the new chain is built, so a repeated
            // check cannot deliver a stale status or error to the view after the newer request.
            Disposable disposable = this.disposable;
            if (disposable != null) {
                disposable.dispose();
            }
            Single<String> singleBuildFirmwareSource = buildFirmwareSource(context, deviceSdk, sb, upgradeType);
            /**
             * Maps firmware path to firmware status.
             * The view is told when the firmware status is being fetched.
             */
            final class FirmwarePathMapper extends Lambda<SingleSource<? extends FirmwareStatus>>
                    implements Function1<String, SingleSource<? extends FirmwareStatus>> {
                public FirmwarePathMapper() {
                    super(1);
                }

                @Override
                public final SingleSource<? extends FirmwareStatus> invoke(String path) {
                    Intrinsics.checkNotNullParameter(path, "it");
                    return CheckFirmwareStatusPresenter.this.bluetoothStateCentralizer.
                            observeFirmwareUpgrade(
                                    deviceSdk,
                                    new File(path),
                                    upgradeType,
                                    () -> showFirmwareStatusProgress(CheckFirmwareStatusPresenter.this, context)
                            );
                }
            }
            Function1 pathMapper = new FirmwarePathMapper();
            // Maps firmware path to status using flatMap
            Single single = singleBuildFirmwareSource.flatMap(
                    firmwarePath -> mapFirmwarePath(pathMapper, firmwarePath)
            );

            /**
             * Consumes firmware status and updates view.
             * Calls view method if view is not null.
             */
            final class StatusHandler extends Lambda implements Function1 {
                public StatusHandler() {
                    super(1);
                }

                @Override
                public Object invoke(Object status) {
                    accept((FirmwareStatus) status);
                    return Unit.INSTANCE;
                }

                public final void accept(FirmwareStatus firmwareStatus) {
                    CheckFirmwareStatusView currentView = CheckFirmwareStatusPresenter.this.view;
                    if (currentView != null) {
                        Intrinsics.checkNotNull(firmwareStatus);
                        // firmwareVersion is set only on the FIRMWARE path, so for EPO it stays
                        // null, or keeps the value from an earlier FIRMWARE check on this
                        // presenter.
                        currentView.showFirmwareStatus(firmwareStatus, CheckFirmwareStatusPresenter.this.firmwareVersion);
                    }
                }
            }
            Function1 statusHandler = new StatusHandler();

            // Consume firmware status and handle updates
            Consumer statusConsumer = o -> acceptStatus(statusHandler, o);
            /**
             * Handles errors in firmware status process.
             * Logs error and calls view method if view is not null.
             */
            final class ErrorHandler extends Lambda implements Function1 {
                public ErrorHandler() {
                    super(1);
                }

                @Override
                public Object invoke(Object error) {
                    accept((Throwable) error);
                    return Unit.INSTANCE;
                }

                /**
                 * Any failure in the chain ends here, whether fetch, download, unsupported type or
                 * status observation; it is logged and the view shows one generic error.
                 */
                public final void accept(Throwable throwable) {
                    Logger.logThrowable("CheckFirmwareStatusPresenter", "", throwable);
                    CheckFirmwareStatusView currentView = CheckFirmwareStatusPresenter.this.view;
                    if (currentView != null) {
                        currentView.showError();
                    }
                }
            }
            Function1 errorHandler = new ErrorHandler();

            // Handle errors in firmware status process
            this.disposable = single.subscribe(statusConsumer, o -> acceptError(errorHandler, o));
        }
    }

    /**
     * Asks the view to show the firmware upgrade.
     * Calls view method if device and upgrade type are not null.
     */
    @Override
    public void onUpgradeRequested() {
        // Both fields are set only by checkFirmwareStatus, so an upgrade request before any check
        // does nothing.
        UserDeviceSdk userDeviceSdk = this.deviceSdk;
        FirmwareUpgradeService.UpgradeType upgradeType = this.upgradeType;
        if (userDeviceSdk == null || upgradeType == null) {
            return;
        }
        CheckFirmwareStatusView currentView = this.view;
        if (currentView != null) {
            currentView.showFirmwareUpgrade(userDeviceSdk, upgradeType);
        }
    }

    /**
     * Stops the presenter and disposes subscription.
     * Disposes disposable if not null.
     */
    @Override
    public void stop() {
        // Disposes without clearing the field; a later call disposes the same handle again, and
        // the view stays attached.
        Disposable disposable = this.disposable;
        if (disposable != null) {
            disposable.dispose();
        }
    }

    /**
     * Sets the view for the presenter.
     *
     * @param view View to set.
     */
    @Override
    public void attachView(CheckFirmwareStatusView view) {
        Intrinsics.checkNotNullParameter(view, "view");
        this.view = view;
    }

    /**
     * Asks the view to close, if a view is set.
     */
    @Override
    public void onClose() {
        CheckFirmwareStatusView currentView = this.view;
        if (currentView != null) {
            currentView.close();
        }
    }

    /**
     * Builds a single source of firmware file path based on upgrade type.
     *
     * @param context Android Context.
     * @param deviceSdk SDK interface for device operations.
     * @param sb StringBuilder for firmware version.
     * @param upgradeType Type of upgrade.
     * @return Single with file path.
     */
    public final Single<String> buildFirmwareSource(
            Context context,
            UserDeviceSdk deviceSdk,
            StringBuilder sb,
            FirmwareUpgradeService.UpgradeType upgradeType) {

        // Wrapping the type in a Single defers the type-specific work until subscription, so no
        // fetch or download starts before subscribe is called.
        Single just = Single.just(upgradeType);

        /**
         * Function mapping UpgradeType to Single<String> with file path.
         * Handles FIRMWARE type: fetches the firmware info, stores its version, downloads the file and returns its path.
         * Handles EPO type, downloads EPO file and returns its path.
         * Returns an error for unsupported types.
         *
         * @param type Upgrade type to process.
         * @return Single with file path.
         */
        final class UpgradeTypeMapper extends Lambda<SingleSource<? extends String>>
                implements Function1<FirmwareUpgradeService.UpgradeType, SingleSource<? extends String>> {
            public UpgradeTypeMapper() {
                super(1);
            }

            @Override
            public final SingleSource<? extends String> invoke(FirmwareUpgradeService.UpgradeType type) {
                SingleSource<String> singleSource;
                Intrinsics.checkNotNullParameter(type, "type");
                switch (type) {
                    case FIRMWARE:
                        singleSource = linkdataRepository
                                .fetchUpgradeFirmwareAsync(deviceSdk, false)
                                .flatMap(firmwareFile -> {
                                    Intrinsics.checkNotNullParameter(firmwareFile, "firmwareFile");
                                    // The version is stored before the download, so it is set even
                                    // if the download later fails.
                                    CheckFirmwareStatusPresenter.this.firmwareVersion = firmwareFile.getVersion();
                                    sb.append(firmwareFile.getVersion());
                                    return FirmwareUpgradeService.downloadFromPath(context, firmwareFile.getPath(), null);
                                });
                        break;
                    case EPO:
                        singleSource = FirmwareUpgradeService.downloadAgpsFile(
                                context,
                                deviceSdk,
                                context.getString(R.string.url_epo),
                                null
                        );
                        break;
                    default:
                        // Returned as an error Single, not thrown, so it reaches the subscriber's
                        // error handler.
                        singleSource = Single.error(new UnsupportedOperationException(
                                "Unsupported upgrade type: " + upgradeType));
                        break;
                }
                return singleSource;
            }
        }
        Function1 upgradeTypeMapper = new UpgradeTypeMapper();

        // Map upgrade type to firmware file path using flatMap
        Single<String> flatMap = just.flatMap(
                type -> mapUpgradeType(upgradeTypeMapper, type)
        );
        Intrinsics.checkNotNullExpressionValue(flatMap, "flatMap(...)");
        return flatMap;
    }

    /**
     * Shows the "getting firmware status" progress message in the view, if a view is set.
     *
     * @param presenter Presenter whose view is updated.
     * @param context Android Context.
     */
    public static final void showFirmwareStatusProgress(
            CheckFirmwareStatusPresenter presenter,
            Context context
    ) {
        // The checks only reject nulls; the message is shown only while a view is attached.
        Intrinsics.checkNotNullParameter(presenter, "this$0");
        Intrinsics.checkNotNullParameter(context, "$this_run");
        CheckFirmwareStatusView view = getView(presenter);
        if (view != null) {
            String string = context.getString(R.string.home_product_settings_configuration_connection_progress_getFirmwareStatus);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            view.showProgress(string);
        }
    }

    /**
     * Maps firmware path to firmware status using a function.
     *
     * @param function1 Function mapping path to the firmware status source.
     * @param p1 Firmware path.
     * @return SingleSource with FirmwareStatus.
     */
    public static final SingleSource mapFirmwarePath(Function1 function1, Object p1) {
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        return (SingleSource) function1.invoke(p1);
    }

    /**
     * Adapts a Kotlin-style Function1 to the Rx flatMap function; the result is cast unchecked to
     * SingleSource.
     */
    public static final SingleSource mapUpgradeType(Function1 function1, Object p1) {
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        return (SingleSource) function1.invoke(p1);
    }

    /**
     * Passes the firmware status to the given function.
     *
     * @param function action to apply.
     * @param p1 Firmware status to process.
     */
    public static final void acceptStatus(Function1 function, Object p1) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(p1);
    }

    /**
     * Feeds the error into the ErrorHandler function; any return value is ignored.
     */
    public static final void acceptError(Function1 function, Object p1) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(p1);
    }

    public static final CheckFirmwareStatusView getView(CheckFirmwareStatusPresenter checkFirmwareStatusPresenter) {
        return checkFirmwareStatusPresenter.view;
    }

    public static final String getFirmwareVersion(CheckFirmwareStatusPresenter checkFirmwareStatusPresenter) {
        return checkFirmwareStatusPresenter.firmwareVersion;
    }

    public static final NotificationScheduler getBluetoothStateCentralizer(CheckFirmwareStatusPresenter checkFirmwareStatusPresenter) {
        return checkFirmwareStatusPresenter.bluetoothStateCentralizer;
    }

    public static final void setFirmwareVersion(CheckFirmwareStatusPresenter checkFirmwareStatusPresenter, String version) {
        checkFirmwareStatusPresenter.firmwareVersion = version;
    }

    public static final LinkdataRepository getLinkdataRepository(CheckFirmwareStatusPresenter checkFirmwareStatusPresenter) {
        return checkFirmwareStatusPresenter.linkdataRepository;
    }
}
