/*
 * Opens the migration error screen and checks its title, message and button text against their
 * string resources. It then clicks the button and expects the screen to finish with RESULT_OK.
 */
package com.torrodex.decathlonconnect.screens.migration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.torrodex.decathlonconnect.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * Leftover screen: the migration error tells that the other app is installed and its OK
 * button closes it with an OK result for the screen that opened it.
 */
@RunWith(RobolectricTestRunner.class)
public class OnCoachAppAlreadyInstalledErrorTest {

    @Test
    public void showsTheCompatibilityMessageAndOkClosesWithResultOk() {
        // setup() takes the screen through resume, so its bound views are filled before they are
        // read.
        OnCoachAppAlreadyInstalledError screen = Robolectric.buildActivity(OnCoachAppAlreadyInstalledError.class).setup().get();

        // The screen's bound fields are read directly, and each is matched against its own string
        // resource.
        assertEquals(screen.getString(R.string.message_compatibility_oncoach_title), screen.textviewGenericSuccessfailureTitle.getText().toString());
        assertEquals(screen.getString(R.string.message_compatibility_oncoach_description), screen.textviewGenericSuccessfailureMessage.getText().toString());
        assertEquals(screen.getString(R.string.generic_button_ok), screen.buttonGenericSuccessfailureRightdownbutton.getText().toString());

        screen.buttonGenericSuccessfailureRightdownbutton.performClick();
        ShadowLooper.idleMainLooper(); // ButterKnife's click debouncing re-enables clicks for later tests

        // Idling the looper first lets the click's work run before finishing and the result are
        // checked.
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
    }
}
