/*
 * Declares the calls for requesting permissions as a Single Boolean result, updating state,
 * reacting to start, resume, pause and destroy, and selecting an item by position.
 */
package unnamed;

import io.reactivex.Single;

public interface PermissionRequester {

    void updateState(final int requestedDataVersion, final int geoFeatures, final boolean fromSettings);

    /**
     * @param permissions permissions to request or check
     */
    Single<Boolean> requestPermissions(String... permissions);

    void onStart();
    void onResume();
    void onPause();
    void onDestroy();

    void selectItem(final int position);
}
