/*
 * The presenter gets the context wrapped in a WeakReference, so holding the presenter does not
 * keep the context alive; each call builds a new presenter.
 */
package unnamed;

import android.content.Context;
import java.lang.ref.WeakReference;

/**
 * Provides the objects of its screen, each call a new one.
 */
public final class CheckFirmwareStatusModule {

    public CheckFirmwareStatusPresenter provideCheckFirmwareStatusPresenter(Context context, NotificationScheduler notificationScheduler, LinkdataRepository linkdataRepository) {
        return new CheckFirmwareStatusPresenter(new WeakReference<>(context), notificationScheduler, linkdataRepository);
    }
}
