/*
 * Loads an Interpolator from an animation resource id through AnimationUtils, throwing
 * Resources.NotFoundException when the id cannot be loaded.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;

public class InterpolatorLoader {
    public static Interpolator loadInterpolator(Context context, int interpolatorResource) throws Resources.NotFoundException {
        return AnimationUtils.loadInterpolator(context, interpolatorResource);
    }
}
