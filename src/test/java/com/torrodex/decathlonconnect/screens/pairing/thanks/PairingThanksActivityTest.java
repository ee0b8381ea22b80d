package com.torrodex.decathlonconnect.screens.pairing.thanks;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;

import com.torrodex.decathlonconnect.data.config.ConfigDeviceModel;
import com.torrodex.decathlonconnect.screens.pairing.explanation.LocationPermissionExplanation;
import com.torrodex.decathlonconnect.screens.pairing.tutorialpairing.PairingTutorialActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The old pairing flow's welcome screen: a watch needs the location permission for its scan first, then
 * goes on to its pairing tutorial.
 */
@RunWith(RobolectricTestRunner.class)
public class PairingThanksActivityTest {

    private static String nextAfterOk(PairingThanksActivity screen) {
        screen.buttonPairingWelcomeOkbutton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(screen).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void aWatchAsksForTheLocationPermissionThenOpensItsTutorial() {
        Intent intent = new Intent().putExtra("com.torrodex.decathlonconnect.extra.CONFIG_MODEL", ConfigDeviceModel.CW500M);
        PairingThanksActivity screen = Robolectric.buildActivity(PairingThanksActivity.class, intent).setup().get();
        assertEquals(ConfigDeviceModel.CW500M.getDisplayName(screen), screen.textviewPairingWelcomeProductmessage.getText().toString());

        assertEquals(LocationPermissionExplanation.class.getName(), nextAfterOk(screen));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        assertEquals(PairingTutorialActivity.class.getName(), nextAfterOk(screen));
    }
}
