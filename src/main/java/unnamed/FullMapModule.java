/*
 * Presenters returned here start with no view and no route points.
 */
package unnamed;

/**
 * Provides the objects of its screen, each call a new one.
 */
public final class FullMapModule {

    public FullMapPresenter provideFullMapPresenter() {
        return new FullMapPresenter();
    }
}
