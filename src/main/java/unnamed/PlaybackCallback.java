/*
 * Receives playback updates: view state, playing and loading flags, extras, a reset signal and the
 * current position.
 */
package unnamed;

import android.os.Bundle;

public interface PlaybackCallback {
    void onStateChanged(WatchFacesView view);

    void onPlayingChanged(boolean isPlaying);

    void onExtrasChanged(Bundle extras);

    void onLoadingChanged(boolean isLoading);

    void onReset();

    void onProgressChanged(int currentPosition);
}
