/*
 * Checks the step and sleep rings under Robolectric. The step ring caps its drawn progress at the
 * goal, while its text keeps the real count. The sleep ring sets its arc maximum and its text from
 * the night's phase durations, given in seconds. Each test builds its view on the shared
 * application context, sets values, then reads back progress, text and visibility.
 */
package com.torrodex.decathlonconnect.views.circleview;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.torrodex.decathlonconnect.R;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class CircleProgressViewTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void stepsRingFillsAtGoalButShowsRealCount() {
        CircleProgressViewSteps steps = new CircleProgressViewSteps(context);
        steps.setMax(10000);

        steps.setProgress(4200);
        assertEquals(4200, steps.getProgress());
        assertEquals("4200", steps.getValueText().getText().toString());

        // 12500 is over the 10000 goal, so the drawn progress stops at 10000 while the text still
        // reads 12500.
        steps.setProgress(12500);
        assertEquals(10000, steps.getProgress());
        assertEquals("12500", steps.getValueText().getText().toString());

        // A negative count is expected to leave the progress at 10000 rather than lower it.
        steps.setProgress(-5);
        assertEquals(10000, steps.getProgress());
    }

    @Test
    public void loweringStepsGoalLowersProgressAndUnitShowsOnlyWhenSet() {
        CircleProgressViewSteps steps = new CircleProgressViewSteps(context);
        steps.setMax(8000);
        steps.setProgress(6000);

        // The goal drops below the current 6000, so progress is pulled down to the new goal of
        // 5000.
        steps.setMax(5000);

        assertEquals(5000, steps.getProgress());
        assertEquals(View.VISIBLE, steps.getUnitText().getVisibility());
        steps.setUnit("");
        assertEquals(View.GONE, steps.getUnitText().getVisibility());
    }

    @Test
    public void sleepRingAnimatesToNightTotalThenShowsDeepPlusLight() {
        CircleProgressViewSleep sleep = new CircleProgressViewSleep(context);
        TextView valueText = sleep.findViewById(R.id.tv_sleep_value);
        ArcProgressViewSleep arc = sleep.findViewById(R.id.arc_progress);

        // Deep 7200 + light 16200 + REM 3600 seconds make 27000, the arc maximum. 27000 s is 7.5
        // h, shown as 7H30 once the two-second idle lets the animation finish.
        sleep.animateSleepProgress(0, 7200, 16200, 3600);
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals("7H30", valueText.getText().toString());
        assertEquals(27000, arc.getMax());

        // The text counts only deep plus light: 7200 + 16200 = 23400 s, which is 6.5 h, shown as
        // 6H30.
        sleep.setSleepProgress(7200, 16200, 3600);
        assertEquals("6H30", valueText.getText().toString());
        assertEquals(7200, arc.getDeepProgress());
        assertEquals(16200, arc.getLightProgress());
        assertEquals(3600, arc.getRemProgress());

        // With every phase at zero the text falls back to dashes instead of 0H00.
        sleep.setSleepProgress(0, 0, 0);
        assertEquals("--H--", valueText.getText().toString());
    }
}
