/*
 * Opens the display mode page with a device whose date setting is 0, gauge 1 and face style 0, and
 * checks that the two switches mirror those values. It then flips the date switch, taps the third
 * face and leaves through the toolbar's back action. The device comes back in the result under a
 * different extra key than the one it arrived under, carrying the edited values and the modified
 * flag.
 */
package com.torrodex.decathlonconnect.screens.hometabholder.fragmentproducts.productsettings.productdisplaymode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.torrodex.decathlonconnect.R;
import com.torrodex.decathlonconnect.SharedSteps;
import com.torrodex.decathlonconnect.data.model.devices.UserDeviceSdk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/**
 * The display mode page shows the device's date, gauge and face settings, writes the user's
 * choices into them and hands the device back when the user leaves through the toolbar.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeProductDisplayModeActivityTest {

    @Test
    public void choicesAreWrittenIntoTheDeviceItHandsBack() {
        UserDeviceSdk watch = new UserDeviceSdk();
        watch.setWatchFaceDate(0);
        watch.setWatchFaceActivityGauge(1);
        watch.setWatchFaceStyle(0);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeProductDisplayModeActivity.class)
                .putExtra("EXTRA_USERDEVICESDK_PRODUCTDISPLAYMODE", watch);
        HomeProductDisplayModeActivity page = Robolectric.buildActivity(HomeProductDisplayModeActivity.class, intent).setup().get();
        // Runs the work posted to the main thread during setup, so the switches and the face list
        // are bound before they are read.
        shadowOf(Looper.getMainLooper()).idle();
        // each switch is titled
        assertTrue(SharedSteps.texts(page.settingsButtonDisplayModeDate).contains(page.getString(R.string.watch_face_display_date)));
        assertTrue(SharedSteps.texts(page.settingsButtonDisplayActivityGauge).contains(page.getString(R.string.watch_face_display_activity_gauge)));
        // A value of 0 leaves a switch off and 1 turns it on, as the date and gauge values set
        // above show.
        assertFalse(page.settingsButtonDisplayModeDate.isChecked());
        assertTrue(page.settingsButtonDisplayActivityGauge.isChecked());

        // Flips the switch inside the custom view's binding rather than tapping it, so the page
        // learns of the change through its listener; the date then reads 1 in the result.
        page.settingsButtonDisplayModeDate.binding.switchButton.setChecked(true);
        // Position 2 only has a holder once setup has laid the list out; the tapped face's
        // position becomes the style value, 2, asserted below.
        page.watchFaceSelectorRecyclerView.findViewHolderForAdapterPosition(2).itemView
                .findViewById(R.id.ll_watch_face_item_container).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        page.onBackClicked();

        ShadowActivity shadow = shadowOf(page);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        UserDeviceSdk result = (UserDeviceSdk) shadow.getResultIntent().getSerializableExtra("EXTRA_USERDEVICESDK_PRODUCTSETTINGS");
        assertEquals(Integer.valueOf(1), result.getWatchFaceDate());
        // The gauge was already 1 and was not touched, so it keeps its value.
        assertEquals(Integer.valueOf(1), result.getWatchFaceActivityGauge());
        assertEquals(Integer.valueOf(2), result.getWatchFaceStyle());
        assertTrue(result.isSettingsModified());
        assertTrue(page.watchFaceAdapter.items.get(2).isSelected());
        // The selection moves to the tapped face, so the first face loses its mark.
        assertFalse(page.watchFaceAdapter.items.get(0).isSelected());
    }
}
