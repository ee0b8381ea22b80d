package unnamed;

import io.reactivex.CompletableSource;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.Completable;

import dec.geo.sdk.businesslayer.data.verifit.IDOWatchFaceInfo;
import dec.geo.sdk.sdklayer.SdkGenericDevice;

import java.util.ArrayList;

/**
 * Deletes from the watch the first ".iwf" file found in its watch-face info, before a new one is uploaded. If
 * there is none, it returns the completable from Completable.complete().
 */
public final class IwfFileFinder extends Lambda<CompletableSource> implements Function1<IDOWatchFaceInfo, CompletableSource> {
    public final WatchfaceDownloader downloader;
    public final SdkGenericDevice device;

    public IwfFileFinder(WatchfaceDownloader watchfaceDownloader, SdkGenericDevice sdkGenericDevice) {
        super(1);
        this.downloader = watchfaceDownloader;
        this.device = sdkGenericDevice;
    }

    @Override
    public final CompletableSource invoke(IDOWatchFaceInfo iDOWatchFaceInfo) {
        Intrinsics.checkNotNullParameter(iDOWatchFaceInfo, "watchPlateInfo");
        ArrayList iwfFileNames = new ArrayList();
        for (String fileName : iDOWatchFaceInfo.getFileNames()) {
            Intrinsics.checkNotNull(fileName);
            // Keeps only names that end with ".iwf", matched case-sensitively.
            if (fileName.endsWith(".iwf")) {
                iwfFileNames.add(fileName);
            }
        }
        if (!iwfFileNames.isEmpty()) {
            // Only the first match is deleted; any further ".iwf" files are kept.
            return WatchfaceDownloader.getSdkManager(this.downloader).deleteWatchFace(this.device, (String) iwfFileNames.get(0));
        }
        return Completable.complete();
    }
}
