/*
 * Builds the screen with a style of 2 and the date option on. It turns the activity gauge switch
 * on, presses back, and reads the result code and result extras through ShadowActivity.
 */
package com.torrodex.decathlonconnect.screens.hometabholder.fragmentproducts.productsettings.configuration.settings.watchfaces;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.torrodex.decathlonconnect.R;
import com.torrodex.decathlonconnect.SharedSteps;
import com.torrodex.decathlonconnect.data.config.ConfigDeviceModel;
import com.torrodex.decathlonconnect.data.model.devices.UserDeviceSdk;

import dec.geo.sdk.sdklayer.devices.SdkDeviceType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/**
 * The watch faces page of a non-IDO watch hands back the chosen face and its date and gauge
 * options when the user leaves it with the phone's back.
 */
@RunWith(RobolectricTestRunner.class)
public class WatchFacesActivityTest {

    @Test
    public void leavingThePageReturnsTheFaceAndItsOptions() {
        UserDeviceSdk watch = new UserDeviceSdk();
        watch.setAppModel(ConfigDeviceModel.ONCOACH900);
        // The app model and the SDK category are set to different values. With this pairing the
        // screen shows the activity gauge row, which the first assertion checks.
        watch.setSdkCategory(SdkDeviceType.ONCOACH500);
        // The extra keys are written out as strings, so they must match the keys the activity
        // uses. Renaming either side breaks this test.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WatchFacesActivity.class)
                .putExtra("com.torrodex.decathlonconnect.extra.USER_DEVICE", watch)
                .putExtra("com.torrodex.decathlonconnect.extra.WATCH_FACE_STYLE", 2)
                .putExtra("com.torrodex.decathlonconnect.extra.WATCH_FACE_DATE", true);
        WatchFacesActivity page = Robolectric.buildActivity(WatchFacesActivity.class, intent).setup().get();
        // Runs the work posted during setup before the views are checked.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(SharedSteps.texts(page.binding.settingsButtonDisplayModeActivityGauge).contains(page.getString(R.string.watch_face_display_activity_gauge)));
        // Checks the switch directly on its inner button rather than tapping the row.
        page.binding.settingsButtonDisplayModeActivityGauge.binding.switchButton.setChecked(true);
        // Back builds the result. Style 2 and the date pass through unchanged, and the gauge comes
        // from the switch just turned on.
        page.onBackPressed();
        ShadowActivity shadow = shadowOf(page);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        Intent result = shadow.getResultIntent();
        // The -1 and false defaults make a missing extra fail the assertion instead of passing by
        // chance.
        assertEquals(2, result.getIntExtra("com.torrodex.decathlonconnect.extra.WATCH_FACE_STYLE", -1));
        assertTrue(result.getBooleanExtra("com.torrodex.decathlonconnect.extra.WATCH_FACE_DATE", false));
        assertTrue(result.getBooleanExtra("com.torrodex.decathlonconnect.extra.WATCH_FACE_ACTIVITY_GAUGE", false));
    }
}
