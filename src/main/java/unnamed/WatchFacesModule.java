/*
 * Each call builds a new WatchFacePresenter and returns it typed as PlaybackCallback.
 */
package unnamed;

/**
 * Provides the objects of its screen, each call a new one.
 */
public final class WatchFacesModule {

    public PlaybackCallback provideWatchFacePresenter() {
        return new WatchFacePresenter();
    }
}
