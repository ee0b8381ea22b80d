/*
 * Shows each goal sheet in a bare AppCompatActivity and lets the main looper run so the dialog's
 * view and binding exist. It then moves the number pickers directly and records every (type,
 * value) the listener receives as one string in told. Each picker change is reported at once, so
 * told grows by one entry per setValue. The steps sheet deals in a step count, and the sleep sheet
 * deals in a duration in seconds shown as hours and minutes on two wheels.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.torrodex.decathlonconnect.data.model.settings.GOAL_TYPE;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The goal sheets open on the goal they are given and tell their listener the goal the user picks.
 */
@RunWith(RobolectricTestRunner.class)
public class GoalSheetsTest {

    /**
     * Keeps each listener call as "type value", so the order and number of calls can be compared
     * as a single list.
     */
    private final List<String> told = new ArrayList<>();

    private AppCompatActivity host() {
        // setup() drives the activity to resumed, so its fragment manager can show dialogs.
        return Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    @Test
    public void stepsSheetTellsTheStepsOfThePickedRow() {
        GoalPickerDialogFragment sheet = GoalPickerDialogFragment.Companion.newInstance(
                (type, value) -> told.add(type + " " + value), 8000);
        sheet.show(host().getSupportFragmentManager(), "steps");
        // show() only commits a transaction, and idling the main looper runs it so getBinding
        // returns the created views.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("8000", sheet.getBinding().picker.getContentByCurrValue());

        // rows run from 500 by 100: the row after 8000
        sheet.getBinding().picker.setValue(sheet.getBinding().picker.getValue() + 1);

        // Exactly one call, with the new row's 8100 rather than the 8000 the sheet opened on.
        assertEquals(List.of(GOAL_TYPE.STEPS + " 8100"), told);
    }

    @Test
    public void sleepSheetTellsTheHoursAndMinutesPickedInSeconds() {
        // 7 * 3600 + 30 * 60 = 27000 seconds, which the sheet splits into 07 on the hour wheel and
        // 30 on the minute wheel.
        GoalsSleepBottomSheetDialog sheet = GoalsSleepBottomSheetDialog.FACTORY.newInstance(
                (type, value) -> told.add(type + " " + value), 7 * 3600 + 30 * 60);
        sheet.show(host().getSupportFragmentManager(), "sleep");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("07", sheet.getBinding().pickerViewLeft.getContentByCurrValue());
        assertEquals("30", sheet.getBinding().pickerViewRight.getContentByCurrValue());

        sheet.getBinding().pickerViewLeft.setValue(8);
        sheet.getBinding().pickerViewRight.setValue(5);

        // Each wheel change reports the whole duration: hour 8 with the unchanged 30 minutes gives
        // 30600, then minute 5 gives 8 * 3600 + 300 = 29100.
        assertEquals(List.of(GOAL_TYPE.SLEEP + " " + (8 * 3600 + 30 * 60), GOAL_TYPE.SLEEP + " " + (8 * 3600 + 5 * 60)), told);
    }
}
