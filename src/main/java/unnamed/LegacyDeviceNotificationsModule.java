/*
 * Creates the legacy notifications presenter from the given Context and keeps no reference to what
 * it builds.
 */
package unnamed;

import android.content.Context;

/**
 * Provides the objects of its screen, each call a new one.
 */
public final class LegacyDeviceNotificationsModule {

    public ProductNotificationsPresenter provideProductNotificationsPresenter(Context context) {
        return new ProductNotificationsPresenter(context);
    }
}
