package unnamed;

import dagger.internal.Preconditions;

/**
 * Factory of the view HomeTabHolderModule provides.
 */
public final class HomeTabHolderModuleProvider {

    public static HomeView provide(HomeTabHolderModule module) {
        return Preconditions.checkNotNullFromProvides(module.provideView());
    }
}
