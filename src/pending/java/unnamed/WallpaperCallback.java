/*
 * Single-method callback that hands one CallbackResult to the implementer.
 */
package unnamed;

public interface WallpaperCallback {
    void onResult(CallbackResult result);
}
