/*
 * Completes an Rx single-value emitter from download events. On completion it emits the full local
 * path built from the directory and file name. On error it fails the emitter with an exception
 * that says whether the server or the connection failed.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.SingleEmitter;

public final class FirmwareFileCallback implements DownloadListener {
    public final SingleEmitter<String> emitter;
    public final String path;
    public final String fileName;

    public FirmwareFileCallback(SingleEmitter<String> emitter, String path, String fileName) {
        this.emitter = emitter;
        this.path = path;
        this.fileName = fileName;
    }

    @Override
    public void onComplete() {
        // For example, path "dir" and file "fw.bin" give "dir/fw.bin". A path that already ends in
        // a slash would produce a double slash.
        emitter.onSuccess(this.path + "/" + this.fileName);
    }

    @Override
    public void onError(Session error) {
        Intrinsics.checkNotNullParameter(error, "error");
        String vendorText = "Error occurred: isServerError=" + error.isServerError() + " isConnectionError=" + error.isConnectionError();
        this.emitter.onError(new Exception(vendorText));
    }
}
