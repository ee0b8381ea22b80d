/*
 * Creates a new SuccessFailurePresenter with no arguments, because it needs no collaborators.
 */
package unnamed;

/**
 * Provides the objects of its screen, each call a new one.
 */
public final class SuccessFailureModule {

    public SuccessFailurePresenter provideSuccessFailurePresenter() {
        return new SuccessFailurePresenter();
    }
}
