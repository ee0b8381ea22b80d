/*
 * A Glide module base that is always enabled and registers no components unless a subclass
 * overrides registerComponents.
 */
package unnamed;

import android.content.Context;

public abstract class GlideRegistrar extends BaseGlideModule {

    public boolean isEnabled() {
        return true;
    }

    public void registerComponents(Context context, com.bumptech.glide.b glide) {
    }
}
