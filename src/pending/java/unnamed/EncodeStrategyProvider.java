/*
 * Encoder for loaded resources that also picks a Glide EncodeStrategy for the given options.
 */
package unnamed;

import com.bumptech.glide.load.EncodeStrategy;

public interface EncodeStrategyProvider<T> extends DataEncoder<LoadedResource<T>> {
  EncodeStrategy getEncodeStrategy(LoadOptions options);
}
