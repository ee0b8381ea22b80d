/*
 * Turns a GIF resource into a byte-array resource: ByteBufferUtil converts the drawable's
 * ByteBuffer to bytes, which are then wrapped in a BytesResource.
 */
package unnamed;

import java.nio.ByteBuffer;

public class ByteBufferBytesTransformer implements ResourceTranscoder<GifDrawable, byte[]> {
    @Override
    public Resource<byte[]> transcode(Resource<GifDrawable> resource, Options options) {
        ByteBuffer byteBuffer = resource.get().getBuffer();
        byte[] bytes = ByteBufferUtil.toBytes(byteBuffer);
        return new BytesResource(bytes);
    }
}
