/*
 * A stateless static entry point: every call goes back to the module with the given Context, and a
 * null result throws a NullPointerException.
 */
package unnamed;

import android.content.Context;
import dagger.internal.Preconditions;

/**
 * Builds the object through LegacyDeviceNotificationsModule.provideProductNotificationsPresenter; a null from the module fails here.
 */
public final class LegacyDeviceNotificationsViewModelFactory {
    public static ProductNotificationsPresenter create(LegacyDeviceNotificationsModule module, Context context) {
        return Preconditions.checkNotNullFromProvides(module.provideProductNotificationsPresenter(context));
    }
}
