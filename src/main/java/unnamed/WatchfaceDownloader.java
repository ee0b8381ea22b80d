/*
 * Installs a watch face on a device and reports progress as a flowable of integers.
 * installWatchface picks the path: a face that is neither installed nor from the watch is
 * downloaded with PRDownloader, after which WatchfaceDownloadTask swaps it onto the device;
 * otherwise installExisting only calls setWatchFace with the name and emits no progress. During a
 * download, the first quarter of the scale tracks downloaded bytes and the upload fills the rest.
 * A Ref holder carries the upload's subscription from the listener back to doFinally, which
 * disposes it.
 */
package unnamed;

import io.reactivex.CompletableSource;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;

import kotlin.jvm.internal.Ref;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.Maybe;
import io.reactivex.disposables.Disposable;
import androidx.core.content.ContextCompat;

import android.content.Context;

import com.downloader.PRDownloader;
import com.downloader.Progress;

import com.torrodex.decathlonconnect.usecase.data.WatchfaceOrigin;

import dec.geo.sdk.sdklayer.SdkGenericDevice;

import io.reactivex.BackpressureStrategy;

import java.io.File;

public final class WatchfaceDownloader extends BaseUseCase {
    public final SdkManager geonauteSdkManager;
    public final String iwfExtension;

    public WatchfaceDownloader(SdkManager sdkManager) {
        Intrinsics.checkNotNullParameter(sdkManager, "geonauteSdkManager");
        this.geonauteSdkManager = sdkManager;
        this.iwfExtension = ".iwf";
    }

    /**
     * Static accessor through which the listener and lambda classes reach the SDK manager.
     */
    public static final SdkManager getSdkManager(WatchfaceDownloader watchfaceDownloader) {
        return watchfaceDownloader.geonauteSdkManager;
    }

    /**
     * Downloads the archive as "<name>.zip" into the directory returned by ContextCompat.getDataDir. If that
     * directory is null, the path passed on is null.
     */
    public static final void startDownload(String fileName, Context context, String url, Ref.ObjectRef<Disposable> disposableRef, WatchfaceDownloader watchfaceDownloader, SdkGenericDevice sdkGenericDevice, FlowableEmitter<Integer> emitter) {
        Intrinsics.checkNotNullParameter(context, "$context");
        Intrinsics.checkNotNullParameter(disposableRef, "$disposable");
        Intrinsics.checkNotNullParameter(watchfaceDownloader, "this$0");
        Intrinsics.checkNotNullParameter(sdkGenericDevice, "$sdkGenericDevice");
        Intrinsics.checkNotNullParameter(emitter, "emitter");
        String zipFileName = fileName + ".zip";
        File directory = ContextCompat.getDataDir(context);
        String path = directory != null ? directory.getPath() : null;
        // A fresh counter for each download, shared by the progress listener and the task so that
        // upload progress starts from where the download left off.
        Ref.IntRef currentProgress = new Ref.IntRef();
        // The progress listener is attached before start; the completion listener passed to start
        // begins the device upload.
        PRDownloader.download(url, path, zipFileName).build()
                .setOnProgressListener(progress -> emitDownloadProgress(currentProgress, emitter, progress))
                .start(new WatchfaceDownloadTask(path, zipFileName, disposableRef, watchfaceDownloader, sdkGenericDevice, emitter, currentProgress));
    }

    /**
     * The percentage is computed as a float, truncated, then divided by four with integer
     * division: 512 of 1024 bytes gives 50, then 12.
     */
    public static final void emitDownloadProgress(Ref.IntRef currentProgress, FlowableEmitter<Integer> emitter, Progress progress) {
        Intrinsics.checkNotNullParameter(currentProgress, "$currentProgress");
        Intrinsics.checkNotNullParameter(emitter, "$emitter");
        Intrinsics.checkNotNullParameter(progress, "progress");
        // the download fills the first quarter of the overall progress
        currentProgress.element = ((int) ((float) progress.currentBytes / progress.totalBytes * 100)) / 4;
        emitter.onNext(Integer.valueOf(currentProgress.element));
    }

    /**
     * Runs from doFinally; the reference is still null if the download never completed, and then
     * nothing is disposed.
     */
    public static final void disposeDownload(Ref.ObjectRef<Disposable> disposableRef) {
        Intrinsics.checkNotNullParameter(disposableRef, "$disposable");
        Disposable disposable = disposableRef.element;
        if (disposable != null) {
            disposable.dispose();
        }
    }

    /**
     * Cloud-origin names get the extension appended, so "sunrise" becomes "sunrise.iwf"; other
     * origins keep the name as given.
     */
    public static final String resolveFileName(WatchfaceOrigin watchfaceOrigin, String fileName, WatchfaceDownloader watchfaceDownloader) {
        Intrinsics.checkNotNullParameter(watchfaceDownloader, "this$0");
        if (watchfaceOrigin == WatchfaceOrigin.CLOUD) {
            return fileName + watchfaceDownloader.iwfExtension;
        }
        return fileName;
    }

    public static final CompletableSource applyInstaller(Function1 function, Object fileName) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        return (CompletableSource) function.invoke(fileName);
    }

    /**
     * Nothing starts until the flowable is subscribed, because the download is begun inside
     * Flowable.create.
     */
    public final Flowable<Integer> downloadAndInstall(final String fileName, final Context context, final String url, final SdkGenericDevice sdkGenericDevice) {
        final Ref.ObjectRef<Disposable> disposableRef = new Ref.ObjectRef<>();
        final WatchfaceDownloader watchfaceDownloader = this;
        // With BackpressureStrategy.ERROR, a subscriber that has not requested enough items gets
        // MissingBackpressureException instead of buffered values; doFinally disposes the upload
        // on completion, error or cancellation.
        Flowable<Integer> flowable = Flowable.<Integer>create(emitter -> startDownload(fileName, context, url, disposableRef, watchfaceDownloader, sdkGenericDevice, emitter), BackpressureStrategy.ERROR)
                .doFinally(() -> disposeDownload(disposableRef));
        Intrinsics.checkNotNullExpressionValue(flowable, "doFinally(...)");
        return flowable;
    }

    public final Flowable<Integer> installWatchface(Context context, WatchfaceDetail watchfaceDetail, SdkGenericDevice sdkGenericDevice) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(watchfaceDetail, "watchfaceInformationDetail");
        Intrinsics.checkNotNullParameter(sdkGenericDevice, "sdkGenericDevice");
        String fileName = watchfaceDetail.getFileName();
        WatchfaceOrigin origin = watchfaceDetail.getOrigin();
        String url = watchfaceDetail.getUrl();
        // Only a face that is neither marked installed nor taken from the watch is downloaded; a
        // null installed flag counts as not installed.
        if (!Intrinsics.areEqual(watchfaceDetail.isAlreadyInstalled(), Boolean.TRUE) && origin != WatchfaceOrigin.WATCH) {
            if (url != null && fileName != null) {
                return downloadAndInstall(fileName, context, url, sdkGenericDevice);
            }
            // The download needs both a url and a file name; if either is missing, the result is a
            // failing flowable carrying IllegalArgumentException rather than a thrown exception.
            Flowable<Integer> error = Flowable.error(new IllegalArgumentException());
            Intrinsics.checkNotNull(error);
            return error;
        }
        return installExisting(sdkGenericDevice, fileName, origin);
    }

    /**
     * The name is resolved lazily at subscription and then passed to setWatchFace; the trailing
     * Flowable.empty makes the result complete without any progress value.
     */
    public final Flowable<Integer> installExisting(SdkGenericDevice sdkGenericDevice, String fileName, WatchfaceOrigin watchfaceOrigin) {
        WatchfaceDownloader watchfaceDownloader = this;
        Maybe<String> fileNameSource = Maybe.fromCallable(() -> resolveFileName(watchfaceOrigin, fileName, watchfaceDownloader));
        // Local function class that calls setWatchFace on the SDK manager with the device and the
        // resolved name.
        final class InstallFunction extends Lambda<CompletableSource> implements Function1<String, CompletableSource> {
            public InstallFunction() {
                super(1);
            }

            @Override
            public final CompletableSource invoke(String name) {
                Intrinsics.checkNotNullParameter(name, "it");
                return WatchfaceDownloader.getSdkManager(WatchfaceDownloader.this).setWatchFace(sdkGenericDevice, name);
            }
        }
        Function1 installFunction = new InstallFunction();
        Flowable<Integer> flowable = fileNameSource.flatMapCompletable(resolvedName -> applyInstaller(installFunction, resolvedName)).andThen(Flowable.<Integer>empty());
        Intrinsics.checkNotNullExpressionValue(flowable, "andThen(...)");
        return flowable;
    }
}
