/*
 * Builds an ObjectAnimator that moves the target's PointF property along the given Path, passing
 * no type converter.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.graphics.Path;
import android.graphics.PointF;
import android.util.Property;

public class AnimatorHelper {

    public static <T> ObjectAnimator createPathAnimator(T target, Property<T, PointF> pointFProperty, Path path) {
        return ObjectAnimator.ofObject(target, pointFProperty, null, path);
    }
}
