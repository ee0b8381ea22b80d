/*
 * Opens LowPhoneBatteryActivity with Robolectric and checks that the message and main button carry
 * the low-battery text and OK, that the retry button is not shown, and that tapping the main
 * button finishes the activity.
 */
package com.torrodex.decathlonconnect.screens.generic.successfailure.battery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.torrodex.decathlonconnect.R;
import com.torrodex.decathlonconnect.SharedSteps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LowPhoneBatteryActivityTest {

    @Test
    public void showsTheLowBatteryMessageAndOnlyItsClosingButton() {
        LowPhoneBatteryActivity activity = Robolectric.buildActivity(LowPhoneBatteryActivity.class).setup().get();

        // Compared with the resource strings, so the check holds in any locale.
        assertEquals(activity.getString(R.string.phone_error_low_battery_message), activity.messageText.getText().toString());
        assertEquals(activity.getString(R.string.generic_button_ok), activity.mainButton.getText().toString());
        // only closing is offered
        assertFalse(activity.findViewById(R.id.base_error_retry_button).isShown());

        // SharedSteps.tap presses the button; isFinishing then shows that the screen is closing.
        SharedSteps.tap(activity.mainButton);
        assertTrue(activity.isFinishing());
    }
}
