package unnamed;

import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.bumptech.glide.request.target.ViewTarget;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/**
 * Generates {@link ViewTarget}s for a given {@link ImageView} and {@link Class}.
 */
public class ImageTargetFactory {
  /**
   * Returns a new {@link ViewTarget} for the given {@link ImageView} that will display
   * {@link Bitmap}s if the given {@link Class} is {@link Bitmap} and {@link Drawable}s if the given
   * {@link Class} is a {@link Drawable}.
   *
   * @param view      The {@link ImageView} to wrap.
   * @param clazz     The {@link Class} of resource we want to receive (either {@link Bitmap} or
   *                  {@link Drawable}.
   * @param <Z>       The type of resource that will be received by the target.
   */
  @SuppressWarnings("unchecked")
  public <Z> ViewTarget<ImageView, Z> createTarget(ImageView view, Class<Z> clazz) {
    // The Bitmap check uses exact equality, so subclasses are not matched. Drawable subclasses are
    // accepted by the next branch.
    if (Bitmap.class.equals(clazz)) {
      return (ViewTarget<ImageView, Z>) new BitmapImageViewTarget(view);
    } else if (Drawable.class.isAssignableFrom(clazz)) {
      return (ViewTarget<ImageView, Z>) new DrawableImageViewTarget(view);
    } else {
      // Any other resource type is rejected, because neither target can display it.
      throw new IllegalArgumentException(
          "Unhandled class: " + clazz + ", try .as*(Class).transcode(ResourceTranscoder)");
    }
  }
}
