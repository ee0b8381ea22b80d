/*
 * Pushes an online AGPS file to a device. It reads the device state, downloads the file with
 * PRDownloader into the app's data directory as online.ubx, turns the saved path into a File, and
 * returns the Observable of integers from the device manager's updateEPO. Each step starts only
 * after the previous Single succeeds, so any failure, including a non-idle GPS, ends the stream
 * with that error. The download runs on the IO scheduler, and the file and update steps run on the
 * computation scheduler.
 */
package unnamed;

import io.reactivex.Single;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.downloader.Error;
import com.downloader.OnDownloadListener;
import com.downloader.PRDownloader;

import com.torrodex.decathlonconnect.dependencies.beacon.GetDeviceStateException;
import com.torrodex.decathlonconnect.dependencies.geonautesdk.GeonauteSdkManager;

import dec.geo.sdk.businesslayer.data.DeviceState;
import dec.geo.sdk.businesslayer.device.impl.FwUpdate.UpgradeType;
import dec.geo.sdk.sdklayer.SdkDeviceManager;
import dec.geo.sdk.sdklayer.SdkGenericDevice;

import java.io.File;

public final class UpgradeFastFixIdoUseCase extends BaseUseCase {

    public final GeonauteSdkManager geonauteManager;

    public final SdkDeviceManager deviceManager;

    public UpgradeFastFixIdoUseCase(final GeonauteSdkManager geonauteSdkManager,
                                    final SdkDeviceManager sdkDeviceManager) {
        this.geonauteManager = geonauteSdkManager;
        this.deviceManager = sdkDeviceManager;
    }

    /**
     * Nothing is downloaded until subscription, and each subscriber starts its own download. The
     * Single succeeds with the directory path plus /online.ubx, or fails with an exception
     * carrying the server and connection error flags.
     */
    public final Single<String> downloadAgps(final Context context) {
        return Single.create(emitter -> {
            final String iDOUrl = context.getString(com.torrodex.decathlonconnect.R.string.url_agps_ido_online);

            final File file = ContextCompat.getDataDir(context);
            final String path = file != null ? file.getPath() : null;

            // Progress is logged as currentBytes/totalBytes*100, so 512 of 2048 bytes logs 25.0. Float division avoids
            // integer truncation to zero.
            PRDownloader.download(iDOUrl, path, "online.ubx")
                    .build()
                    .setOnProgressListener(progress -> AppLogger.debug(this, "UpgradeFastFixIdoUseCase::progress -> " + (((float)progress.currentBytes / (float)progress.totalBytes) * 100F)))
                    .start(new OnDownloadListener() {
                        @Override
                        public void onDownloadComplete() {
                            emitter.onSuccess(path + "/" + "online.ubx");
                        }

                        @Override
                        public void onError(Error error) {
                            emitter.onError(new Exception("Error occurred: isServerError=" + error.isServerError() + " isConnectionError=" + error.isConnectionError()));
                        }
                    });
        });
    }

    public final Observable<Integer> execute(final SdkGenericDevice sdkGenericDevice,
                                      final Context context) {
        // The AGPS file is only downloaded and sent while the device's GPS is idle
        return geonauteManager.getDeviceState(sdkGenericDevice)
                .observeOn(Schedulers.io())
                .flatMap(it -> it.getGpsStatus() != DeviceState.GpsStatus.IDLE ? Single.error(new GetDeviceStateException()) : downloadAgps(context))
                .observeOn(Schedulers.computation())
                .flatMap(it -> PathToFileMapper.INSTANCE.invoke(it))
                .flatMapObservable(it -> deviceManager.updateEPO(sdkGenericDevice, UpgradeType.AGPS_ONLINE, it, null));
    }
}
