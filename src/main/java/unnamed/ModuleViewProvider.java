/*
 * Asks the module for its view and turns a null result into an exception at the point of
 * provision.
 */
package unnamed;

import dagger.internal.Preconditions;

/**
 * Factory of the view DayDetailsPeriodFragmentModule provides.
 */
public final class ModuleViewProvider {

    public static DayDetailsPeriodView provideView(DayDetailsPeriodFragmentModule module) {
        return Preconditions.checkNotNullFromProvides(module.provideView());
    }
}
