/*
 * Lists the calls the presenter makes on the screen: the faces to show, the two switch states, the
 * switch container's visibility, which of two sub views to show, and the Bundle returned on close.
 */
package unnamed;

import android.os.Bundle;

import java.util.List;

/**
 * The watch faces screen as its presenter drives it: the faces to show, which of the two option
 * switches are on, and the settings handed back when the screen closes.
 */
public interface WatchFacesView {

    void showWatchFaces(List<WatchFace> watchFaces);

    void finishWithResult(Bundle extras);

    void setFirstSwitchChecked(boolean checked);

    void setSecondSwitchChecked(boolean checked);

    void setSwitchContainerVisible(boolean visible);

    void showWatchFaceSelector();

    void showWatchFaceEditor();
}
