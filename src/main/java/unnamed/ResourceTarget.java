/*
 * Callback pair for a Glide load, told either of a failed load with its GlideException or of a
 * ready resource with its data source.
 */
package unnamed;

import com.bumptech.glide.request.target.Target;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;

public interface ResourceTarget<R> {
    boolean onLoadFailed(GlideException glideException, Object model, Target<R> target, boolean isFirst);

    boolean onResourceReady(R resource, Object model, Target<R> target, DataSource dataSource, boolean isFirst);
}
