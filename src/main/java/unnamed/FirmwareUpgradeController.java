/*
 * Builds one Completable that runs a device firmware upgrade in three chained steps. First the
 * downloader fetches firmware info. Next the scheduler observes an upgrade for the file at that
 * info's path, which yields a FirmwareStatus. Last the upgrade is started with that status. If
 * anything in the chain fails with NoSuchMethodForThisDeviceException, the upgrade is started
 * again with no status; any other error is passed on. Each step is a Kotlin Function1 inner class,
 * reached through small static adapters that the Rx operator lambdas call.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import com.torrodex.decathlonconnect.data.model.devices.UserDeviceSdk;
import com.torrodex.decathlonconnect.platform.firmware.FirmwareUpgradeService;

import dec.geo.sdk.businesslayer.data.fwupdate.FirmwareStatus;
import dec.geo.sdk.generic.exceptions.NoSuchMethodForThisDeviceException;

import java.io.File;

public final class FirmwareUpgradeController extends BaseUseCase {
  /**
   * Used by all three step functions, both to observe the upgrade and to start it.
   */
  public final NotificationScheduler bluetoothStateCentralizer;
  public final FirmwareDownloader downloadFirmwareUseCase;

  public FirmwareUpgradeController(
    FirmwareDownloader downloadFirmwareUseCase,
    NotificationScheduler bluetoothStateCentralizer
  ) {
      super();
      Intrinsics.checkNotNullParameter(
              downloadFirmwareUseCase,
              "downloadFirmwareUseCase"
      );
    Intrinsics.checkNotNullParameter(bluetoothStateCentralizer, "bluetoothStateCentralizer");
      this.downloadFirmwareUseCase = downloadFirmwareUseCase;
    this.bluetoothStateCentralizer = bluetoothStateCentralizer;
  }

  /**
   * Static accessor the inner function classes use to reach the scheduler of their enclosing
   * controller.
   */
  public static final NotificationScheduler getBluetoothStateCentralizer(FirmwareUpgradeController controller) {
    return controller.bluetoothStateCentralizer;
  }

  /**
   * Each adapter casts the Function1 result to the Rx source type its operator expects, so a
   * function returning another type fails with ClassCastException.
   */
  private static final SingleSource invokeSingleMapper(Function1 function, Object o) {
      Intrinsics.checkNotNullParameter(function, "$tmp0");
    return (SingleSource) function.invoke(o);
  }

  public static final CompletableSource invokeCompletableMapper(Function1 function, Object o) {
      Intrinsics.checkNotNullParameter(function, "$tmp0");
    return (CompletableSource) function.invoke(o);
  }

  private static final CompletableSource invokeErrorMapper(Function1 function, Object o) {
      Intrinsics.checkNotNullParameter(function, "$tmp0");
    return (CompletableSource) function.invoke(o);
  }

  /**
   * ignoreVersion is only passed on to fetchFirmwareInfo; context and userDeviceSdk must be
   * non-null or the Kotlin checks throw.
   */
  public final Completable upgradeFirmware(Context context, UserDeviceSdk userDeviceSdk, boolean ignoreVersion) {
      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNullParameter(userDeviceSdk, "userDeviceSdk");

    Single<FirmwareInfo> downloadSingle = this.downloadFirmwareUseCase.fetchFirmwareInfo(context, userDeviceSdk, ignoreVersion);
    Function1 downloadFunction = new DownloadFunction(userDeviceSdk);
    // flatMap feeds each fetched FirmwareInfo into DownloadFunction, whose Single of
    // FirmwareStatus replaces the fetch result.
    Single<FirmwareStatus> upgradeSingle = downloadSingle.flatMap(
            o -> invokeSingleMapper(downloadFunction, o)
    );

    Function1 upgradeFunction = new UpgradeFunction(context, userDeviceSdk);
    // The status from the previous step becomes the input of the start call, and the Completable
    // finishes when that start finishes.
    Completable upgradeCompletable = upgradeSingle.flatMapCompletable(
            o -> invokeCompletableMapper(upgradeFunction, o)
    );

    Function1 fallbackFunction = new FallbackFunction(context, userDeviceSdk);
    // onErrorResumeNext wraps the whole chain, so a failure while fetching, observing or starting
    // all reaches FallbackFunction.
    Completable onErrorCompletable = upgradeCompletable.onErrorResumeNext(o -> invokeErrorMapper(fallbackFunction, o));
      Intrinsics.checkNotNullExpressionValue(onErrorCompletable, "onErrorResumeNext(...)");

    return onErrorCompletable;
  }

  private final class DownloadFunction extends Lambda<SingleSource<? extends FirmwareStatus>> implements Function1<FirmwareInfo, SingleSource<? extends FirmwareStatus>> {
    private final UserDeviceSdk userDeviceSdk;

    public DownloadFunction(UserDeviceSdk userDeviceSdk) {
      super(1);
        this.userDeviceSdk = userDeviceSdk;
    }

    @Override
    public final SingleSource<? extends FirmwareStatus> invoke(FirmwareInfo it) {
        Intrinsics.checkNotNullParameter(it, "it");
      // The file is built from the info's path string, and the observation is for the FIRMWARE
      // upgrade type.
      return FirmwareUpgradeController.getBluetoothStateCentralizer(FirmwareUpgradeController.this).observeFirmwareUpgrade(userDeviceSdk, new File(it.getFilePath()), FirmwareUpgradeService.UpgradeType.FIRMWARE, null);
    }
  }

  private final class UpgradeFunction extends Lambda<CompletableSource> implements Function1<FirmwareStatus, CompletableSource> {
    private final Context context;
    private final UserDeviceSdk userDeviceSdk;

    public UpgradeFunction(Context context, UserDeviceSdk userDeviceSdk) {
      super(1);
        this.context = context;
        this.userDeviceSdk = userDeviceSdk;
    }

    @Override
    public final CompletableSource invoke(FirmwareStatus it) {
        Intrinsics.checkNotNullParameter(it, "it");
      // Starts the FIRMWARE upgrade using the status emitted by the observation step.
      return FirmwareUpgradeController.getBluetoothStateCentralizer(FirmwareUpgradeController.this).startFirmwareUpgrade(this.context, userDeviceSdk, true, FirmwareUpgradeService.UpgradeType.FIRMWARE, it, false);
    }
  }

  private final class FallbackFunction extends Lambda<CompletableSource> implements Function1<Throwable, CompletableSource> {
    private final Context context;
    private final UserDeviceSdk userDeviceSdk;

    public FallbackFunction(Context context, UserDeviceSdk userDeviceSdk) {
      super(1);
        this.context = context;
        this.userDeviceSdk = userDeviceSdk;
    }

    @Override
    public final CompletableSource invoke(Throwable it) {
        Intrinsics.checkNotNullParameter(it, "it");
      // Only NoSuchMethodForThisDeviceException gets a second attempt, which is the same start
      // call with a null status; every other error is re-emitted unchanged through
      // Completable.error.
      return it instanceof NoSuchMethodForThisDeviceException
        ? FirmwareUpgradeController.getBluetoothStateCentralizer(FirmwareUpgradeController.this).startFirmwareUpgrade(this.context, userDeviceSdk, true, FirmwareUpgradeService.UpgradeType.FIRMWARE, null, false)
        : Completable.error(it);
    }
  }

}
