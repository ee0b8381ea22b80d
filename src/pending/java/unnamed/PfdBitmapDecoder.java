/*
 * Adapts Glide's Downsampler into a ResourceDecoder for ParcelFileDescriptor inputs and passes
 * decoding straight through to it. canDecode accepts a descriptor only when it passes the
 * manufacturer size check and the Downsampler also reports that it handles it.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.Build;
import android.os.ParcelFileDescriptor;

import com.bumptech.glide.load.resource.bitmap.Downsampler;

import java.io.IOException;

public final class PfdBitmapDecoder implements ResourceDecoder<ParcelFileDescriptor, Bitmap> {
    public final Downsampler bitmapDecoder;

    public PfdBitmapDecoder(Downsampler bitmapDecoder) {
        this.bitmapDecoder = bitmapDecoder;
    }

    @Override
    public Resource<Bitmap> decode(ParcelFileDescriptor parcelFileDescriptor, int i, int i2, LoadOptions loadOptions) throws IOException {
        return this.bitmapDecoder.decode(parcelFileDescriptor, i, i2, loadOptions);
    }

    @Override
    public boolean canDecode(ParcelFileDescriptor parcelFileDescriptor, LoadOptions loadOptions) {
        // The size check runs first and short-circuits, so handles is never called for a file
        // already rejected.
        return isSafeToDecode(parcelFileDescriptor) && this.bitmapDecoder.handles(parcelFileDescriptor);
    }

    // On Huawei and Honor devices, files larger than 512 MiB are not decoded
    public final boolean isSafeToDecode(ParcelFileDescriptor parcelFileDescriptor) {
        if ("HUAWEI".equalsIgnoreCase(Build.MANUFACTURER) || "HONOR".equalsIgnoreCase(Build.MANUFACTURER)) {
            // 536870912 is 512 × 1024 × 1024 bytes, so a 600 MiB file returns false here. An
            // unknown size, which getStatSize reports as -1, passes.
            return parcelFileDescriptor.getStatSize() <= 536870912L;
        }
        return true;
    }
}
