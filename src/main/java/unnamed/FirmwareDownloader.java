/*
 * Asks the repository for firmware metadata for a device, downloads the file at the returned path
 * into the app's data directory, and yields the firmware version paired with the local file path.
 * fetchFirmwareInfo chains the metadata Single into a download Single with flatMap, then maps the
 * downloaded path through FirmwareVersionMapper. The download starts inside Single.create, so no
 * file is fetched until the returned Single is subscribed. Download progress is logged as a
 * percentage. The emitter goes to a FileDownloadCallback together with the target directory and
 * file name.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.SingleEmitter;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.downloader.PRDownloader;
import com.downloader.Progress;

import com.torrodex.decathlonconnect.data.model.devices.UserDeviceSdk;
import com.torrodex.decathlonconnect.data.network.linkdata.FirmwareJSON;
import com.torrodex.decathlonconnect.platform.firmware.FileDownloadCallback;

import java.io.File;

public final class FirmwareDownloader extends BaseUseCase {

    public final LinkdataRepository requestManager;

    public FirmwareDownloader(LinkdataRepository linkDataRequestManager) {
        Intrinsics.checkNotNullParameter(linkDataRequestManager, "linkDataRequestManager");
        this.requestManager = linkDataRequestManager;
    }

    /**
     * resetSdk is passed unchanged to the repository request. An error from the request or from
     * the download ends the returned Single with that error, because flatMap and map pass errors
     * along.
     */
    public final Single<FirmwareInfo> fetchFirmwareInfo(final Context context, UserDeviceSdk userDeviceSdk, boolean resetSdk) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(userDeviceSdk, "userDeviceSdk");

        final Single<FirmwareJSON> firmwareInfo = requestManager.fetchUpgradeFirmwareAsync(userDeviceSdk, resetSdk);
        final Function1<FirmwareJSON, SingleSource<? extends FirmwareInfo>> downloadStep =
                new Function1<FirmwareJSON, SingleSource<? extends FirmwareInfo>>() {

            @Override
            public SingleSource<? extends FirmwareInfo> invoke(FirmwareJSON firmwareFile) {
                Intrinsics.checkNotNullParameter(firmwareFile, "firmwareFile");
                // Each metadata result starts its own download of its own path. The mapper
                // captures this same firmwareFile, so the version always matches the file that was
                // fetched.
                Single<String> downloadTask = downloadFile(FirmwareDownloader.this, context, firmwareFile.getPath());
                final Function1<String, FirmwareInfo> mapper = new FirmwareVersionMapper(firmwareFile);

                return downloadTask.map(o -> applyMap(mapper, o));
            }
        };
        Single<FirmwareInfo> result = firmwareInfo.flatMap(o -> applyFlatMap(downloadStep, o));
        Intrinsics.checkNotNullExpressionValue(result, "flatMap(...)");
        return result;
    }

    public static final Single<String> downloadFile(FirmwareDownloader firmwareDownloader, Context context, String path) {
        return firmwareDownloader.createDownloadSingle(context, path);
    }


    /**
     * Keeps only the text after the last slash, so "fw/v2/app.bin" gives "app.bin". A path with no
     * slash is returned whole, and a path ending in a slash gives an empty name.
     */
    public final String getFileName(String path) {
        Intrinsics.checkNotNullParameter(path, "path");
        String result = path;
        if (path.lastIndexOf('/') >= 0) {
            String substring = path.substring(path.lastIndexOf('/') + 1);
            Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
            result = substring;
        }
        return result;
    }

    public final Single<String> createDownloadSingle(final Context context, final String path) {
        // Single.create defers the work, so each subscription to the returned Single starts a
        // separate download.
        Single<String> result = Single.create(
                singleEmitter -> FirmwareDownloader.emitDownload(context, FirmwareDownloader.this, path, singleEmitter));
        Intrinsics.checkNotNullExpressionValue(result, "create(...)");
        return result;
    }

    public static final void emitDownload(Context context, FirmwareDownloader downloader, final String firmwarePath,
                                          final SingleEmitter<String> emitter) {
        Intrinsics.checkNotNullParameter(context, "$context");
        Intrinsics.checkNotNullParameter(downloader, "this$0");
        Intrinsics.checkNotNullParameter(firmwarePath, "$path");
        Intrinsics.checkNotNullParameter(emitter, "emitter");
        // The download goes to the app's private data directory; checkNotNull throws if the
        // directory is null, and the Single does not reach the downloader in that case.
        File directory = ContextCompat.getDataDir(context);
        Intrinsics.checkNotNull(directory);
        final String path = directory.getPath();
        // Only the last path segment is kept, so two firmware paths that end in the same name are
        // saved to the same local file.
        final String fileName = downloader.getFileName(firmwarePath);

        PRDownloader.download(
                firmwarePath,
                path,
                fileName).build()
                .setOnProgressListener(progress -> FirmwareDownloader.logProgress(downloader, progress))
                .start(
                        new FileDownloadCallback(
                                emitter,
                                path,
                                fileName
                        )
                );
    }

    public static final void logProgress(FirmwareDownloader downloader, Progress progress) {
        Intrinsics.checkNotNullParameter(downloader, "this$0");
        Intrinsics.checkNotNullParameter(progress, "progress");
        // Percentage is currentBytes divided by totalBytes times 100, e.g. 512 of 2048 bytes logs
        // 25.0. With totalBytes 0 the float division gives NaN or Infinity instead of throwing.
        String vendorText = "downloadFirmwareFile::progress -> " + ((float) progress.currentBytes / ((float) progress.totalBytes) * 100F);
        AppLogger.debug(downloader, vendorText);
    }

    /**
     * Adapts the Kotlin Function1 for Rx flatMap; the cast needs the function to return a
     * SingleSource.
     */
    public static final SingleSource applyFlatMap(Function1 function, Object value) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        return (SingleSource) function.invoke(value);
    }

    /**
     * Same adapter for map; the cast needs the function to return a FirmwareInfo.
     */
    public static final FirmwareInfo applyMap(Function1 function, Object value) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        return (FirmwareInfo) function.invoke(value);
    }
}
