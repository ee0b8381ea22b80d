/*
 * Static route to the module's view; a null view from the module throws NullPointerException here.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class HomeProductDisplayModeModuleViewFactory {

    public static HomeProductDisplayModeView provideView(HomeProductDisplayModeModule module) {
        return Preconditions.checkNotNullFromProvides(module.provideView());
    }
}
