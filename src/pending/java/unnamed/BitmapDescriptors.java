/*
 * Creates bitmap descriptors through a static factory delegate. initialize stores the delegate
 * only while none is set, so later calls leave the first one in place. fromBitmap gets the
 * delegate through getFactory, which hands it to a null check, and rethrows any RemoteException
 * from the factory as an unchecked RuntimeRemoteException.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.RemoteException;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.maps.model.RuntimeRemoteException;

public final class BitmapDescriptors {

    @RecentlyNonNull
    public static BitmapDescriptorHandle fromBitmap(@RecentlyNonNull Bitmap bitmap) {
        AnalyticsClient.checkNotNull(bitmap, "image must not be null");

        try {
            return new BitmapDescriptorHandle(getFactory().createFromBitmap(bitmap));
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public static void initialize(DescriptorFactoryDelegate factory) {
        if (delegate == null) {
            delegate = AnalyticsClient.checkNotNull(factory, "delegate must not be null");
        }

    }

    public static DescriptorFactoryDelegate getFactory() {
        return AnalyticsClient.checkNotNull(delegate, "IBitmapDescriptorFactory is not initialized");
    }

    public static DescriptorFactoryDelegate delegate;
}
