/*
 * Groups static helpers for theming, package lookup and view visibility, plus a Transformation
 * that rounds bitmap corners. createRoundedCornersTransformation converts a dimension resource to
 * pixels and hands it to RoundedCornersTransformation. That class paints the source through a
 * shader into a new bitmap of the same size.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.ColorInt;
import androidx.annotation.DimenRes;

import java.util.Locale;

public class ViewHelper {

   public static int resolveThemeColor(Context context, int colorId) {
      TypedValue typedValue = new TypedValue();

      if (context.getTheme().resolveAttribute(colorId, typedValue, true)) {
         // A resource id of 0 means the attribute held a literal color in data. Otherwise the
         // color is looked up by its resource id.
         if (typedValue.resourceId == 0) {
            return typedValue.data;
         }
         return ResourceColors.getColor(context, typedValue.resourceId);
      }
      // Attributes that cannot be resolved fall back to black.
      return Color.BLACK;
   }

   public static void tintDrawable(ImageView view, @ColorInt int color) {
      if (view != null && view.getDrawable() != null) {
         // mutate gives this drawable its own state, so the tint does not spread to other users of
         // the same drawable resource.
         Drawable drawable = DrawableHelper.wrap(view.getDrawable()).mutate();
         DrawableHelper.setTint(drawable, color);
         view.invalidate();
      }
   }


   public static boolean isPackageEnabled(String packageName, Context context) {
      try {
         PackageManager packageManager = context.getPackageManager();
         ApplicationInfo info = packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA);
         return info.enabled;
      } catch (PackageManager.NameNotFoundException e) {
         // A package that is not installed counts as disabled.
         return false;
      }
   }

   /**
    * Creates a transformation that applies rounded corners without borders.
    */
   public static Transformation createRoundedCornersTransformation(Context context, @DimenRes int radiusResId) {
      int lRadius = context.getResources().getDimensionPixelOffset(radiusResId);
      return new RoundedCornersTransformation(lRadius, 0);
   }

   public static void setOptionalVisibility(View view,boolean visible) {
      // The toggled view must exist inside the given view. The optional one may be absent and is
      // then skipped.
      view.findViewById(ViewIds.toggledView).setVisibility(visible ? View.VISIBLE : View.GONE);
      final View imageView = view.findViewById(ViewIds.optionalView);
      if (imageView != null) {
         imageView.setVisibility(visible ? View.VISIBLE : View.GONE);
      }
   }


   public static class RoundedCornersTransformation implements Transformation {

      public final int radius;
      public final int inset;

      public RoundedCornersTransformation(int radius, int inset) {
         this.radius = radius;
         this.inset = inset;
      }

      @Override
      public String key() {
         // Identifies the transformation by its parameters, e.g. radius 12 and inset 0 give
         // "rounded-12-0".
         return String.format(Locale.US, "rounded-%s-%s", radius, inset);
      }

      @Override
      public Bitmap transform(Bitmap source) {
         Paint paint = new Paint();
         paint.setAntiAlias(true);
         paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));

         Bitmap output = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
         Canvas canvas = new Canvas(output);

         // The inset shrinks the rectangle on every side, e.g. a 100x80 source with inset 4 is
         // drawn into (4,4)-(96,76). Pixels outside the rounded rectangle stay transparent.
         RectF rectF = new RectF(inset, inset, source.getWidth() - inset, source.getHeight() - inset);
         canvas.drawRoundRect(rectF, radius, radius, paint);

         // The source is recycled once a different output exists, so callers must not use it after
         // transform.
         if (source != output) {
            source.recycle();
         }

         return output;
      }
   }
}
