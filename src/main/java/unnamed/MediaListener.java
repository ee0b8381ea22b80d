/*
 * Callbacks for media playback lifecycle changes, selection of a media item by Uri and id, and
 * loaded item lists.
 */
package unnamed;

import android.net.Uri;

import java.util.List;

public interface MediaListener extends CallbackMarker {

    void onStart();

    void onReady();

    void onStop();

    void onPause();

    void onResume();

    void onSkip();

    void onRefresh();

    void onFinish();

    void onClear();

    void onMediaSelected(Uri mediaUri, String id);

    void onItemsLoaded(List items);

}
