/*
 * handles reports whether a source can be decoded under the given options; decode turns the source
 * into a DecodedResource for the given width and height.
 */
package unnamed;

import java.io.IOException;

public interface ResourceDecoder<T, Z> {
    public boolean handles(T source, LoadOptions options) throws IOException;

    public DecodedResource<Z> decode(T source, int width, int height, LoadOptions options) throws IOException;
}
