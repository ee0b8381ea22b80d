/*
 * Uploads a picture file to a device as its wallpaper by delegating to SdkManager.uploadWallpaper.
 * Both arguments are checked for null first, and the Observable of integers from that call is
 * returned unchanged.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Observable;

import dec.geo.sdk.sdklayer.SdkGenericDevice;

import java.io.File;

public final class DevicePictureUpdater extends BaseUseCase {

    public final SdkManager geonauteSdkManager;

    public DevicePictureUpdater(SdkManager geonauteSdkManager) {
        Intrinsics.checkNotNullParameter(geonauteSdkManager, "geonauteSdkManager");
        this.geonauteSdkManager = geonauteSdkManager;
    }

    public final Observable<Integer> updateDevicePicture(SdkGenericDevice sdkGenericDevice, File filePicture) {
        Intrinsics.checkNotNullParameter(sdkGenericDevice, "sdkGenericDevice");
        Intrinsics.checkNotNullParameter(filePicture, "filePicture");
        return this.geonauteSdkManager.uploadWallpaper(sdkGenericDevice, filePicture);
    }
}
