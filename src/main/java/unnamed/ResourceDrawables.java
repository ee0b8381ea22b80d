package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

public final class ResourceDrawables {

  public static volatile boolean useVectorDrawables = true;

  /**
   * Gets a Drawable for the given resId, using the same context for loading and for the package check.
   *
   * @param context the context to retrieve the context specific resources from
   * @param resId the id of the drawable resource to get
   * @param theme the theme from the context to use when inflating the drawable
   * @return the retrieved drawable
   */
  public static Drawable getDrawable(Context context, int resId, Resources.Theme theme) {
    return loadDrawable(context, context, resId, theme);
  }

  /**
   * Gets a Drawable for the given resId without an explicit theme.
   * 'context' parameter is only used to compare package names when loading fails.
   *
   * @param context the context whose package is compared with the library's
   * @param libraryContext {@link Context} the drawable is loaded from
   * @param resId the id of the drawable to get
   * @return the retrieved drawable
   */
  public static Drawable getDrawableWithoutTheme(Context context, Context libraryContext, int resId) {
    return loadDrawable(context, libraryContext, resId, null);
  }

  public static Drawable loadDrawable(
      Context context, Context libraryContext, int resId, Resources.Theme theme) {
    try {
      // The flag is volatile, so one thread switching it off is seen by all others.
      if (useVectorDrawables) {
        return loadFromAppCompat(libraryContext, resId, theme);
      }
    } catch (NoClassDefFoundError e) {
      // Clearing the shared flag sends this call and every later one straight to the plain
      // resources loader.
      useVectorDrawables = false;
    } catch (IllegalStateException e) {
      // Only a drawable owned by another package gets the context fallback; for the caller's own
      // package the exception propagates.
      if (!context.getPackageName().equals(libraryContext.getPackageName())) {
        // a drawable from another package is loaded through the context instead
        return ContextCompat.getDrawable(libraryContext, resId);
      }
      throw e;
    } catch (Resources.NotFoundException e) {
      // fall through to the plain resources loader
    }

    // Without an explicit theme, the fallback uses the library context's own theme.
    return loadFromResources(libraryContext, resId, theme == null ? libraryContext.getTheme() : theme);
  }

  public static Drawable loadFromResources(Context context, int resId, Resources.Theme theme) {
    return ResourcesCompat.getDrawable(context.getResources(), resId, theme);
  }

  public static Drawable loadFromAppCompat(Context context, int resId, Resources.Theme theme) {
    // A null theme skips the wrapper, so the context's current theme applies.
    if (theme != null) {
      context = new ContextThemeWrapper(context, theme);
    }
    return AppCompatResources.getDrawable(context, resId);
  }
}
