/*
 * Builds the settings row widgets directly from the application context and drives them through
 * their bindings. The tests check which changes reach the switch and action listeners, and how the
 * time row formats a set time.
 */
package com.torrodex.decathlonconnect.views.buttons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SettingsRowsTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void switchRowTellsOnlyUserTogglesAndShowsItsContentWhenOn() {
        SettingsButtonSwitch row = new SettingsButtonSwitch(context, null);
        List<Boolean> told = new ArrayList<>();
        row.setListenerSwitch((view, newState) -> told.add(newState));

        // Set in code: the content shows, but the listener is not told.
        row.setSwitchState(true);
        assertTrue(row.isChecked());
        assertEquals(View.VISIBLE, row.binding.contentLayout.getVisibility());
        assertTrue(told.isEmpty());

        // A user click flips on to off, so the listener is told false and the content is hidden.
        row.binding.switchButton.performClick();
        assertEquals(List.of(false), told);
        assertEquals(View.GONE, row.binding.contentLayout.getVisibility());
    }

    @Test
    public void actionRowReachesItsListenerOnlyWhileEnabled() {
        SettingsButtonAction row = new SettingsButtonAction(context, null);
        List<View> clicked = new ArrayList<>();
        row.setListenerAction(clicked::add);

        // While disabled, a click on the root layout never reaches the listener.
        row.setEnabled(false);
        row.binding.rootLayout.performClick();
        assertTrue(clicked.isEmpty());

        row.setEnabled(true);
        row.binding.rootLayout.performClick();
        // The listener gets the row itself, not its inner root layout.
        assertEquals(List.of(row), clicked);
    }

    @Test
    public void timeRowShowsTheSetTime() {
        SettingsButtonTimePicker row = new SettingsButtonTimePicker(context, null);

        row.setTime(7, 5);

        // Hour and minute are each padded to two digits, so 7 and 5 read "07:05".
        assertEquals("07:05", row.binding.timeText.getText().toString());
    }
}
