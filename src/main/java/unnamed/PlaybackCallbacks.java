/*
 * Listener contract for a playback session covering start, pause, resume, stop, seek, buffering,
 * errors, completion, progress, track and state changes, and free-text messages.
 */
package unnamed;

public interface PlaybackCallbacks {
    void onPlaybackReset();

    void onPlaybackStart();

    void onPlaybackPause();

    void onPlaybackResume();

    /**
     * Delivers played time, total time and a sample value together in a single call.
     */
    void onProgressChanged(int playedTime, int totalTime, int sample);

    void onPlaybackStop();

    void onSeek(int milliseconds);

    void onBuffering();

    void onBufferingEnd();

    void onPlaybackError();

    void onPlaybackComplete();

    void onTrackChanged(String type);

    void onStateChanged(SportDetailsEditionViewContract playbackState);

    void onMessage(String text);
}
