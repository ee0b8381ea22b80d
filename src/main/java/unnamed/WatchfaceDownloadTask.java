/*
 * Download listener that, once the watch-face archive is on disk, runs the device side of the
 * install. It fetches the watch's face list, removes the first existing ".iwf" face through
 * IwfFileFinder, then uploads the new file. Upload progress reaches the shared emitter through
 * ProgressReporter, a failure through ErrorCleanup and completion through deleteAndComplete, and
 * the archive is deleted on both the failure and the completion path. The subscription is stored
 * in the shared disposable reference so that the outer flowable can dispose it when it ends.
 */
package unnamed;

import io.reactivex.CompletableSource;
import io.reactivex.FlowableEmitter;

import com.downloader.Error;
import com.downloader.OnDownloadListener;

import kotlin.jvm.internal.Ref;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import dec.geo.sdk.businesslayer.data.verifit.IDOWatchFaceInfo;
import dec.geo.sdk.sdklayer.SdkGenericDevice;

import java.io.File;

public final class WatchfaceDownloadTask implements OnDownloadListener {
    public final String filePath;
    /**
     * Shared with WatchfaceDownloader, which disposes whatever is stored here when its flowable
     * finishes.
     */
    public final Ref.ObjectRef<Disposable> disposable;
    public final WatchfaceDownloader downloader;
    public final SdkGenericDevice device;
    public final FlowableEmitter<Integer> emitter;
    /**
     * Holds the download's share of progress, for example 25 after a full download, to which
     * ProgressReporter adds the scaled upload progress.
     */
    public final Ref.IntRef currentProgress;
    public final String zipFileName;

    public WatchfaceDownloadTask(String filePath, String zipFileName, Ref.ObjectRef<Disposable> disposable, WatchfaceDownloader downloader, SdkGenericDevice device, FlowableEmitter<Integer> emitter, Ref.IntRef currentProgress) {
        this.filePath = filePath;
        this.zipFileName = zipFileName;
        this.disposable = disposable;
        this.downloader = downloader;
        this.device = device;
        this.emitter = emitter;
        this.currentProgress = currentProgress;
    }

    /**
     * These three adapters let Kotlin function objects serve as RxJava mapper and consumer
     * lambdas.
     */
    public static final CompletableSource applyMapper(Function1 mapper, Object watchFaceInfo) {
        Intrinsics.checkNotNullParameter(mapper, "$tmp0");
        return (CompletableSource) mapper.invoke(watchFaceInfo);
    }

    public static final void acceptProgress(Function1 function, Object o) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(o);
    }

    public static final void acceptError(Function1 function, Object o) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(o);
    }

    /**
     * Completion path: the archive is removed only after the upload finishes, and then the
     * flowable completes.
     */
    public static final void deleteAndComplete(File watchfaceFile, FlowableEmitter<Integer> emitter) {
        Intrinsics.checkNotNullParameter(watchfaceFile, "$watchfaceFile");
        Intrinsics.checkNotNullParameter(emitter, "$emitter");
        watchfaceFile.delete();
        emitter.onComplete();
    }

    @Override
    public void onDownloadComplete() {
        File file = new File(filePath + "/" + zipFileName);
        Ref.ObjectRef<Disposable> disposableRef = disposable;
        Single<IDOWatchFaceInfo> watchFaceInfo = WatchfaceDownloader.getSdkManager(downloader).getAllWatchFace(device);
        Function1 mapper = new IwfFileFinder(downloader, device);
        Function1 progressReporter = new ProgressReporter(emitter, currentProgress);
        Function1 errorCleanup = new ErrorCleanup(file, emitter);
        // The upload starts only after the old face's deletion completes, and the whole chain is
        // subscribed on the io scheduler, so this callback returns at once.
        disposableRef.element = watchFaceInfo.flatMapCompletable(info -> applyMapper(mapper, info))
                .andThen(WatchfaceDownloader.getSdkManager(downloader).uploadWatchFace(device, file))
                .subscribeOn(Schedulers.io())
                .subscribe(o -> acceptProgress(progressReporter, o),
                        o -> acceptError(errorCleanup, o),
                        () -> deleteAndComplete(file, emitter));
    }

    @Override
    public void onError(Error error) {
        Intrinsics.checkNotNullParameter(error, "error");
        // A download failure reaches the emitter as a plain Exception that carries the two error
        // flags; no file is deleted on this path.
        emitter.onError(new Exception("Error occurred: isServerError=" + error.isServerError() + " isConnectionError=" + error.isConnectionError()));
    }
}
