/*
 * Builds a fresh presenter with no arguments, so each one starts with no view and empty profiles.
 */
package unnamed;

/**
 * Provides the objects of its screen, each call a new one.
 */
public final class WelcomeWeighingModule {

    public WelcomeWeighingPresenter provideWelcomeWeighingPresenter() {
        return new WelcomeWeighingPresenter();
    }
}
