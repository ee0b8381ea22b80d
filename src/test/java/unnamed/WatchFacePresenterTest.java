/*
 * Feeds the watch face presenter a bundle like the one the settings screen passes, records every
 * view call in RecordingView, and checks the faces shown, their order, the switches and the bundle
 * handed back. The view is attached with onStateChanged before the extras arrive. Picks then go in
 * through onProgressChanged and onLoadingChanged, and onReset ends the page through
 * finishWithResult.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import com.torrodex.decathlonconnect.data.config.ConfigDeviceModel;
import com.torrodex.decathlonconnect.data.model.devices.UserDeviceSdk;

import dec.geo.sdk.sdklayer.devices.SdkDeviceType;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The watch face page: the style, date and activity gauge the user picks are what it hands back
 * to the settings screen.
 */
@RunWith(RobolectricTestRunner.class)
public class WatchFacePresenterTest {

    /**
     * The extras keys are written out here, so renaming a key in the presenter makes these tests
     * fail.
     */
    private static final String USER_DEVICE = "com.torrodex.decathlonconnect.extra.USER_DEVICE";
    private static final String STYLE = "com.torrodex.decathlonconnect.extra.WATCH_FACE_STYLE";
    private static final String DATE = "com.torrodex.decathlonconnect.extra.WATCH_FACE_DATE";
    private static final String GAUGE = "com.torrodex.decathlonconnect.extra.WATCH_FACE_ACTIVITY_GAUGE";

    /** Records what the presenter shows. */
    static final class RecordingView implements WatchFacesView {
        List<WatchFace> shown;
        Bundle result;
        boolean selector;
        boolean editor;
        /**
         * Boxed, so a null records that the presenter never called the matching setter; the second
         * test relies on this.
         */
        Boolean dateChecked;
        Boolean gaugeChecked;
        Boolean optionsVisible;

        /**
         * Copies the list so that later changes to the presenter's own list cannot alter what was
         * recorded.
         */
        @Override public void showWatchFaces(List<WatchFace> watchFaces) { shown = new ArrayList<>(watchFaces); }
        @Override public void finishWithResult(Bundle extras) { result = extras; }
        @Override public void setFirstSwitchChecked(boolean checked) { dateChecked = checked; }
        @Override public void setSecondSwitchChecked(boolean checked) { gaugeChecked = checked; }
        @Override public void setSwitchContainerVisible(boolean visible) { optionsVisible = visible; }
        @Override public void showWatchFaceSelector() { selector = true; }
        @Override public void showWatchFaceEditor() { editor = true; }
    }

    private static Bundle extras(ConfigDeviceModel model, int style, boolean date, boolean gauge) {
        UserDeviceSdk device = new UserDeviceSdk();
        device.setAppModel(model);
        // The SDK category is taken from the model, so both parts of the device agree.
        device.setSdkCategory(model.getSdkDeviceType());
        Bundle bundle = new Bundle();
        bundle.putSerializable(USER_DEVICE, device);
        bundle.putInt(STYLE, style);
        bundle.putBoolean(DATE, date);
        bundle.putBoolean(GAUGE, gauge);
        return bundle;
    }

    @Test
    public void pickedStyleAndSwitchesAreHandedBack() {
        WatchFacePresenter presenter = new WatchFacePresenter();
        RecordingView view = new RecordingView();
        presenter.onStateChanged(view);
        presenter.onExtrasChanged(extras(ConfigDeviceModel.KIPRUN550, 1, false, true));

        // The chosen face comes first; the Kiprun takes no date / gauge options.
        assertTrue(view.editor);
        assertEquals(1, view.shown.get(0).getStyleId());
        assertTrue(view.shown.get(0).isSelected());
        // Both switches mirror the extras even though their container stays hidden.
        assertFalse(view.dateChecked);
        assertTrue(view.gaugeChecked);
        assertFalse(view.optionsVisible);

        presenter.onProgressChanged(2);
        presenter.onLoadingChanged(true);
        // The picked style 2 now leads the list, and the face at index 1 is not selected.
        assertEquals(2, view.shown.get(0).getStyleId());
        assertFalse(view.shown.get(1).isSelected());

        presenter.onReset();
        assertEquals(2, view.result.getInt(STYLE));
        // The date flag was false in the extras and is true after onProgressChanged(2) and
        // onLoadingChanged(true), the only calls in between.
        assertTrue(view.result.getBoolean(DATE));
        assertTrue(view.result.getBoolean(GAUGE));
    }

    @Test
    public void onCoach900KeepsTheDeviceOrder() {
        WatchFacePresenter presenter = new WatchFacePresenter();
        RecordingView view = new RecordingView();
        presenter.onStateChanged(view);
        presenter.onExtrasChanged(extras(ConfigDeviceModel.ONCOACH900, 2, true, false));

        // This model opens the selector, not the editor, and lists the faces from style 0 on, with
        // the preselected style 2 marked at index 2.
        assertTrue(view.selector);
        assertEquals(0, view.shown.get(0).getStyleId());
        assertTrue(view.shown.get(2).isSelected());
        // null shows that the visibility of the switch container is never set for this model.
        assertEquals(null, view.optionsVisible);

        // A new pick is stored without reordering the faces on screen.
        presenter.onProgressChanged(0);
        assertEquals(0, view.shown.get(0).getStyleId());
        presenter.onReset();
        assertEquals(0, view.result.getInt(STYLE));
        assertTrue(view.result.getBoolean(DATE));
        // Date and gauge come back as the extras gave them, since no call in between touched them.
        assertFalse(view.result.getBoolean(GAUGE));
    }
}
