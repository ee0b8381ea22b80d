/*
 * Only a static create: it asks the module for a new presenter from the given context,
 * notification scheduler and Linkdata repository, so no presenter is shared between calls.
 */
package unnamed;

import android.content.Context;
import dagger.internal.Preconditions;

/**
 * Builds the object through CheckFirmwareStatusModule.provideCheckFirmwareStatusPresenter; a null from the module fails here.
 */
public final class CheckFirmwareStatusViewModelFactory {
    public static CheckFirmwareStatusPresenter create(CheckFirmwareStatusModule module, Context context, NotificationScheduler notificationScheduler, LinkdataRepository linkdataRepository) {
        return Preconditions.checkNotNullFromProvides(module.provideCheckFirmwareStatusPresenter(context, notificationScheduler, linkdataRepository));
    }
}
