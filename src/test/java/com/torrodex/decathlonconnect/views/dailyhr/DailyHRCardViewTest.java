/*
 * Checks that the daily heart-rate card writes its maximum and resting beats per minute and
 * colours the maximum from the progress view's gradient. It also checks that resetting the maximum
 * clears both the text and the marker.
 */
package com.torrodex.decathlonconnect.views.dailyhr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.view.View;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class DailyHRCardViewTest {

    @Test
    public void heartRateCardShowsValuesColouredFromTheGradientAndDashesWhenReset() {
        DailyHRCardView card = new DailyHRCardView(RuntimeEnvironment.getApplication(), null);
        DailyHrProgressView progress = card.getBinding().dailyHrProgress;

        card.setHrMax(182);
        card.setHrRest(52);
        // The one-second idle lets work posted to the main looper run before text and colour are
        // read.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        assertEquals("182", card.getBinding().tvDailyHrMax.getText().toString());
        assertEquals("52", card.getBinding().tvDailyHrRest.getText().toString());
        assertEquals(progress.bpmToColor(182), card.getBinding().tvDailyHrMax.getCurrentTextColor());
        assertNotEquals(progress.bpmToColor(52), progress.bpmToColor(182));
        // 220 and 250 map to the same colour, so readings past the top of the gradient are
        // expected to get its last colour.
        assertEquals(progress.bpmToColor(220), progress.bpmToColor(250));

        // Resetting the maximum shows dashes with a trailing space and hides the maximum marker
        // group on the progress view.
        card.resetHrMax();
        assertEquals("-- ", card.getBinding().tvDailyHrMax.getText().toString());
        assertEquals(View.GONE, progress.getBinding().hrMaxGroup.getVisibility());
    }
}
