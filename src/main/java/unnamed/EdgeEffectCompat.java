package unnamed;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.EdgeEffect;

/** Helper for accessing features in {@link EdgeEffect}. */
public final class EdgeEffectCompat {

  /**
   * Creates a new EdgeEffect with the given context and attributeSet.
   *
   * <p>Before API 31 the attributes are ignored.
   */
  public static EdgeEffect create(Context context, AttributeSet attrs) {
    // Only API 31 and above have an attribute-taking constructor; older versions silently drop
    // attrs.
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
        ? EdgeEffectApi31Impl.create(context, attrs)
        : new EdgeEffect(context);
  }

  /**
   * Reports the distance that the view should offset itself by to give the user or system feedback
   * about how much they are stretching or pulling. The distance can be used as a parameter for a
   * {@link EdgeEffect#onPull(float, float)} or {@link EdgeEffect#onRelease()} call.
   *
   * <p>This is a no-op before API 31.
   */
  public static float getDistance(EdgeEffect effect) {
    // Below API 31 there is no stretch distance, so 0 keeps callers' offset math neutral.
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
        ? EdgeEffectApi31Impl.getDistance(effect)
        : 0f;
  }

  /**
   * A view should call this when content is pulled away from an edge by the specified amount. This
   * will update the state of the current visual effect.
   */
  public static void onPull(EdgeEffect effect, float deltaDistance, float displacement) {
    EdgeEffectApi21Impl.onPull(effect, deltaDistance, displacement);
  }

  /**
   * This method behaves identically to {@link EdgeEffect#onPull(float, float)} but will return the
   * delta that was consumed by the release animation. The return value will be deltaDistance minus
   * the change in pull distance.
   *
   * <p>On Apis < 31, it falls back to {@link #onPull(EdgeEffect, float, float)} and returns
   * deltaDistance.
   */
  public static float onPullDistance(EdgeEffect effect, float deltaDistance, float displacement) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
      return EdgeEffectApi31Impl.onPullDistance(effect, deltaDistance, displacement);
    }
    // Without onPullDistance, the pull is applied in full and the whole delta is reported as used.
    onPull(effect, deltaDistance, displacement);
    return deltaDistance;
  }

  /**
   * Each call catches any failure and falls back, so callers on API 31 never see an exception from
   * these methods.
   */
  public static class EdgeEffectApi31Impl {

    public static EdgeEffect create(Context context, AttributeSet attrs) {
      try {
        return new EdgeEffect(context, attrs);
      } catch (Throwable throwable) {
        // fall back to the constructor without attributes
      }
      return new EdgeEffect(context);
    }

    public static float getDistance(EdgeEffect effect) {
      try {
        return effect.getDistance();
      } catch (Throwable throwable) {
        // a failing call counts as no distance
      }
      return 0;
    }

    public static float onPullDistance(EdgeEffect effect, float deltaDistance, float displacement) {
      try {
        // Returns deltaDistance minus the change in pull distance, as the outer method describes.
        return effect.onPullDistance(deltaDistance, displacement);
      } catch (Throwable throwable) {
        // fall back to a plain pull that consumes nothing
      }
      // The pull is still shown, but 0 is returned, so the caller treats none of the delta as
      // consumed.
      effect.onPull(deltaDistance, displacement);
      return 0.0f;
    }
  }

  public static class EdgeEffectApi21Impl {

    public static void onPull(EdgeEffect effect, float deltaDistance, float displacement) {
      effect.onPull(deltaDistance, displacement);
    }
  }
}
