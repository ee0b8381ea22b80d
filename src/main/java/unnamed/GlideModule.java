/*
 * Declares two callbacks that take a Context: one to adjust a GlideBuilder and one to register
 * components with Glide's Registry.
 */
package unnamed;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;

@Deprecated
public interface GlideModule {
    void applyOptions(Context context, GlideBuilder builder);

    void registerComponents(Context context, Glide glide,
                            Registry registry);
}
