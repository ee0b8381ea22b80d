package unnamed;

import dec.geo.sdk.sdklayer.SdkGenericDevice;

import java.io.File;

/**
 * Sends a picture file to a connected device through the SDK manager.
 */
public final class DevicePictureUpdater extends BaseUseCase {

    public final SdkManager geonauteSdkManager;

    public DevicePictureUpdater(SdkManager geonauteSdkManager) {
        NullChecks.checkParameter(geonauteSdkManager, "geonauteSdkManager");
        this.geonauteSdkManager = geonauteSdkManager;
    }

    /**
     * Returns the manager's stream of integer updates for the transfer; both arguments must be
     * non-null.
     */
    public final ObservableStream<Integer> updateDevicePicture(SdkGenericDevice sdkGenericDevice, File filePicture) {
        NullChecks.checkParameter(sdkGenericDevice, "sdkGenericDevice");
        NullChecks.checkParameter(filePicture, "filePicture");
        return this.geonauteSdkManager.sendDevicePicture(sdkGenericDevice, filePicture);
    }
}
