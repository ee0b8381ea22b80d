/*
 * A media encoder whose codec input arrives through a Surface. The codec format comes from the
 * config, onCodecCreated takes the Surface from the codec, and release frees the Surface before
 * the base encoder's release.
 */
package unnamed;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.view.Surface;

import java.util.Objects;

public class SurfaceEncoder extends MediaEncoder {
    public EncoderConfig config;

    public Surface inputSurface;

    /**
     * Creates an instance backed by a Surface.
     * <p>
     * Call {@link #getInputSurface()} to get the input Surface once prepared.
     */
    public SurfaceEncoder(EncoderConfig config) {
        super(config.getBaseConfig());
        this.config = config;
    }

    @Override
    public MediaFormat createMediaFormat(){
        return config.toMediaFormat();
    }

    @Override
    public void onCodecCreated(MediaCodec mediaCodec) {
        // MediaCodec permits createInputSurface only after configure and before start.
        inputSurface = mediaCodec.createInputSurface();
    }

    @Override
    public void release() {
        if (inputSurface != null) {
            inputSurface.release();
            // Clearing the field prevents a second release and makes getInputSurface fail
            // afterwards.
            inputSurface = null;
        }
        super.release();
    }
    public Surface getInputSurface() {
        // Throws NullPointerException with this message until onCodecCreated has run, and after
        // release.
        Objects.requireNonNull(inputSurface, "doesn't prepare()");
        return inputSurface;
    }
}
