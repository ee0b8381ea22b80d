/*
 * Builds the pairing welcome screen with a watch model in its intent and follows each activity it
 * starts, reading them back from the Robolectric shadow. The first OK leads to the
 * location-permission explanation. Once the permission is granted, the explanation's button leads
 * to the tutorial. A second OK on the welcome screen then goes straight to the tutorial. Each
 * tutorial intent is built into a real activity to check that it shows that model's title.
 */
package com.torrodex.decathlonconnect.screens.pairing.thanks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.torrodex.decathlonconnect.R;
import com.torrodex.decathlonconnect.SharedSteps;
import com.torrodex.decathlonconnect.data.config.ConfigDeviceModel;
import com.torrodex.decathlonconnect.platform.firmware.FirmwareServiceBinding;
import com.torrodex.decathlonconnect.screens.pairing.explanation.LocationPermissionExplanation;
import com.torrodex.decathlonconnect.screens.pairing.tutorialpairing.PairingTutorialActivity;

import java.util.List;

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

    /**
     * Taps OK and returns the intent the screen started, or null if it started none;
     * getNextStartedActivity takes that intent off the shadow's queue, so each call sees only the
     * newest start.
     */
    private static Intent nextAfterOk(PairingThanksActivity screen) {
        SharedSteps.tap(screen.buttonPairingWelcomeOkbutton);
        return shadowOf(screen).getNextStartedActivity();
    }

    /** The tutorial the intent opens shows the model's own title. */
    private static void assertOpensTheTutorialOf(ConfigDeviceModel model, Intent next) {
        assertEquals(PairingTutorialActivity.class.getName(), next.getComponent().getClassName());
        // Called before the tutorial is built, so its creation finds the service answer already in
        // place.
        FirmwareServiceBinding.answerWithTheService();
        Activity tutorial = Robolectric.buildActivity(PairingTutorialActivity.class, next).setup().get();
        // Drains posted main-looper work so the tutorial's views hold their final texts before
        // they are collected.
        shadowOf(Looper.getMainLooper()).idle();
        List<String> texts = SharedSteps.texts(tutorial.getWindow().getDecorView());
        // The collected texts are the failure message, so a missing title shows what the screen
        // did display.
        assertTrue(texts.toString(), texts.contains(tutorial.getString(model.getTitleResId())));
    }

    @Test
    public void aWatchAsksForTheLocationPermissionThenOpensItsTutorial() {
        // The model goes in under the extra key the screen reads, and it is the same model the
        // later checks expect.
        Intent intent = new Intent().putExtra("com.torrodex.decathlonconnect.extra.CONFIG_MODEL", ConfigDeviceModel.CW500M);
        PairingThanksActivity screen = Robolectric.buildActivity(PairingThanksActivity.class, intent).setup().get();
        assertEquals(ConfigDeviceModel.CW500M.getDisplayName(screen), screen.textviewPairingWelcomeProductmessage.getText().toString());

        Intent toExplanation = nextAfterOk(screen);
        assertEquals(LocationPermissionExplanation.class.getName(), toExplanation.getComponent().getClassName());
        // Granted before the explanation is built, so its right button takes the granted path
        // instead of asking again.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // OK on the explanation, the permission given
        LocationPermissionExplanation explanation = Robolectric.buildActivity(LocationPermissionExplanation.class, toExplanation).setup().get();
        SharedSteps.tap(explanation.findViewById(R.id.button_generic_successfailure_rightdownbutton));
        assertOpensTheTutorialOf(ConfigDeviceModel.CW500M, shadowOf(explanation).getNextStartedActivity());

        // With the permission now held, a second OK on the welcome screen skips the explanation
        // and opens the tutorial directly.
        assertOpensTheTutorialOf(ConfigDeviceModel.CW500M, nextAfterOk(screen));
    }
}
