/*
 * Renders a view offscreen, without a parent, into an ARGB bitmap and wraps it as a Google Maps
 * marker descriptor.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.Canvas;
import android.view.View;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;

/**
 * Map marker icons drawn from views.
 */
public final class BitmapUtils {

    /**
     * Lays the view out at its wanted size and draws it into a bitmap icon.
     */
    public static BitmapDescriptor fromView(View view) {
        // UNSPECIFIED with size 0 lets the view measure to its natural size, unconstrained.
        int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(unspecified, unspecified);
        // At least 1 pixel each way, since createBitmap rejects a zero width or height.
        int width = Math.max(1, view.getMeasuredWidth());
        int height = Math.max(1, view.getMeasuredHeight());
        view.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return BitmapDescriptorFactory.fromBitmap(bitmap);
    }
}
