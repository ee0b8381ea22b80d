/*
 * Checks that the fast fix screen, opened for a CW500M, starts the firmware service with an EPO
 * upgrade for that device and then finishes. The service is first registered through
 * FirmwareServiceBinding so the screen's bind succeeds. After the click, the started-service queue
 * is read back, skipping the extras-less entry the bind adds, and the upgrade type and device are
 * checked from the intent's extras.
 */
package com.torrodex.decathlonconnect.screens.firmware;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.TextUtils;
import android.os.Looper;

import com.torrodex.decathlonconnect.R;
import com.torrodex.decathlonconnect.data.config.ConfigDeviceModel;
import com.torrodex.decathlonconnect.data.model.devices.UserDeviceSdk;
import com.torrodex.decathlonconnect.platform.firmware.FirmwareServiceBinding;
import com.torrodex.decathlonconnect.platform.firmware.FirmwareUpgradeService;
import com.torrodex.decathlonconnect.screens.firmware.fastfixAvailable.FastFixUpdateAvailableActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FirmwareScreensTest {

    /**
     * Only the app model and SDK category are set, which is all the intent and the later model
     * check use.
     */
    private static UserDeviceSdk watch() {
        UserDeviceSdk device = new UserDeviceSdk();
        device.setAppModel(ConfigDeviceModel.CW500M);
        device.setSdkCategoryEnumAsString("CW500M");
        return device;
    }

    /** The upgrade the screen started (binding the firmware service also counts as a start, without extras). */
    private static Intent startedUpgrade() {
        // Idling first runs the work the click posted, so the start is already queued.
        shadowOf(Looper.getMainLooper()).idle();
        Intent service;
        // Skips queued starts without extras; if the queue runs dry, service is null and
        // getComponent throws NullPointerException instead of a clear assertion failure.
        do {
            service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        } while (service != null && service.getExtras() == null);
        assertEquals(FirmwareUpgradeService.class.getName(), service.getComponent().getClassName());
        return service;
    }

    /** "update" on the fast fix screen starts the GPS data (EPO) update of the device and closes the screen. */
    @Test
    public void fastFixUpdateStartsTheEpoUpgrade() {
        // Comes before the activity is built, because the screen binds to the service as it sets
        // up.
        FirmwareServiceBinding.answerWithTheService();
        Intent intent = FastFixUpdateAvailableActivity.Launcher.createIntent(RuntimeEnvironment.getApplication(), watch());
        FastFixUpdateAvailableActivity activity = Robolectric.buildActivity(FastFixUpdateAvailableActivity.class, intent).setup().get();
        // one toolbar: its own title, no window title (the app's name) in it
        assertTrue(TextUtils.isEmpty(activity.getBinding().toolbar.getToolbar().getTitle()));

        activity.findViewById(R.id.fastfix_update_button).performClick();

        Intent service = startedUpgrade();
        // The extras are read under their full key names; a renamed key yields null and fails the
        // comparison.
        assertEquals(FirmwareUpgradeService.UpgradeType.EPO, service.getSerializableExtra("com.torrodex.decathlonconnect.extra.UPGRADE_TYPE"));
        assertEquals(ConfigDeviceModel.CW500M, ((UserDeviceSdk) service.getSerializableExtra("com.torrodex.decathlonconnect.extra.USER_DEVICE")).getAppModel());
        assertTrue(activity.isFinishing());
    }
}
