/*
 * Keeps two LiveData values while the owning activity lives: the list to show, and the value last
 * picked. Both setters use setValue, so they must be called on the main thread.
 */
package unnamed;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.List;

/**
 * Shared by the watch faces screen and the fragment that shows the faces: the faces on offer and
 * the style the user picked last.
 */
public class WatchFacesViewModel extends ViewModel {

    /**
     * The field is public and mutable, so code holding the instance can post to it directly,
     * bypassing the setter.
     */
    public final MutableLiveData<List<WatchFace>> watchFaces = new MutableLiveData<>();

    public final MutableLiveData<Integer> selectedIndex = new MutableLiveData<>();

    public void setWatchFaces(List<WatchFace> watchFaces) {
        this.watchFaces.setValue(watchFaces);
    }

    public LiveData<List<WatchFace>> getWatchFaces() {
        return watchFaces;
    }

    public LiveData<Integer> getSelectedIndex() {
        return selectedIndex;
    }

    /**
     * The value stored is the style id passed in, as WatchFaceSelectorFragment supplies it, not a
     * position in the list.
     */
    public void selectWatchFace(int styleId) {
        selectedIndex.setValue(styleId);
    }
}
