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
    public final Ref.ObjectRef<Disposable> disposable;
    public final WatchfaceDownloader downloader;
    public final SdkGenericDevice device;
    public final FlowableEmitter<Integer> emitter;
    public final Ref.IntRef currentProgress;
    public final String zipFileName;

    public WatchfaceDownloadTask(String str, String str2, Ref.ObjectRef<Disposable> v27Var, WatchfaceDownloader watchfaceDownloader, SdkGenericDevice sdkGenericDevice, FlowableEmitter<Integer> emitter, Ref.IntRef intRef) {
        this.filePath = str;
        this.zipFileName = str2;
        this.disposable = v27Var;
        this.downloader = watchfaceDownloader;
        this.device = sdkGenericDevice;
        this.emitter = emitter;
        this.currentProgress = intRef;
    }

    public static final CompletableSource applyMapper(Function1 function, Object o) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        return (CompletableSource) function.invoke(o);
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
     * The file is deleted once the upload succeeds, and then the stream completes.
     */
    public static final void deleteAndComplete(File watchfaceFile, FlowableEmitter<Integer> emitter) {
        Intrinsics.checkNotNullParameter(watchfaceFile, "$watchfaceFile");
        Intrinsics.checkNotNullParameter(emitter, "$emitter");
        watchfaceFile.delete();
        emitter.onComplete();
    }

    @Override
    public void onDownloadComplete() {
        // Rebuilds the same path used for the download, so the name must match the one passed to
        // the download config.
        File file = new File(filePath + "/" + zipFileName);
        Ref.ObjectRef<Disposable> disposableRef = disposable;
        Single<IDOWatchFaceInfo> watchFaceInfo = WatchfaceDownloader.getSdkManager(downloader).getAllWatchFace(device);
        Function1 mapper = new IwfFileFinder(downloader, device);
        Function1 progressReporter = new ProgressReporter(emitter, currentProgress);
        Function1 errorCleanup = new ErrorCleanup(file, emitter);
        // Runs the IwfFileFinder step first, then uploads the file. The subscription is stored so
        // that doFinally can dispose it.
        disposableRef.element = watchFaceInfo.flatMapCompletable(o -> applyMapper(mapper, o))
                .andThen(WatchfaceDownloader.getSdkManager(downloader).uploadWatchFace(device, file))
                .subscribeOn(Schedulers.io())
                .subscribe(o -> acceptProgress(progressReporter, o),
                        o -> acceptError(errorCleanup, o),
                        () -> deleteAndComplete(file, emitter));
    }

    @Override
    public void onError(Error error) {
        Intrinsics.checkNotNullParameter(error, "error");
        emitter.onError(new Exception("Error occurred: isServerError=" + error.isServerError() + " isConnectionError=" + error.isConnectionError()));
    }
}
