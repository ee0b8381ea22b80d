/*
 * Turns android.resource URIs into bitmaps. It first decodes a Drawable through the injected
 * DrawableResourceDecoder, then hands that Drawable to ry1.a together with bitmapPool and the
 * requested size.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

public class ResourceUriBitmapDecoder implements s67<Uri, Bitmap> {
    public final DrawableResourceDecoder drawableDecoder;
    public final o30 bitmapPool;

    public ResourceUriBitmapDecoder(DrawableResourceDecoder decoder, o30 pool) {
        this.drawableDecoder = decoder;
        this.bitmapPool = pool;
    }

    @Override
    public boolean a(Uri uri, LoadOptions options) {
        // A null scheme compares unequal, so such a URI is declined.
        return "android.resource".equals(uri.getScheme());
    }

    @Override
    public n67<Bitmap> b(Uri uri, int i1, int i2, LoadOptions options) {
        n67<Drawable> resource = this.drawableDecoder.b(uri, i1, i2, options);
        // When the drawable decoder yields null, this method returns null too.
        if (resource == null) {
            return null;
        }
        Drawable drawable = resource.get();
        return ry1.a(this.bitmapPool, drawable, i1, i2);
    }
}
