/*
 * Reads the global animator duration scale setting, falling back to 1.0 when no value is stored.
 */
package unnamed;

import android.content.ContentResolver;
import android.provider.Settings;

public class AnimationScaleProvider {

    public float getAnimatorDurationScale(ContentResolver resolver) {
        return Settings.Global.getFloat(resolver, Settings.Global.ANIMATOR_DURATION_SCALE, 1.0F);
    }
}
