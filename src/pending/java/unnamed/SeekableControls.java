/*
 * Media controls extended with seeking to a millisecond position and attaching a source.
 */
package unnamed;

public interface SeekableControls extends MediaControls {
    void seekTo(long positionMs);
    void attachSource(PlaybackSource source);
}
