/*
 * Checks the text view that formats distances, durations, paces, percentages and grouped numbers
 * with their units. Each setter replaces the whole text, which shown() reads back.
 */
package com.torrodex.decathlonconnect.views.textviews;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.torrodex.decathlonconnect.data.model.Sports;
import com.torrodex.decathlonconnect.views.dashboard.DailyWidgetStatView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UnitsSpannableTextViewTest {

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * JUnit builds a new test instance per test, so each test starts with a fresh view.
     */
    private final UnitsSpannableTextView view = new UnitsSpannableTextView(context, null);

    private String shown() {
        return view.getText().toString();
    }

    @Test
    public void distanceSwitchesUnitAndDecimalMarkWithTheUnitSystem() {
        // In unit system 0 the decimal mark is a comma: 2500 m shows as 2,5 km, yet 1000 m stays
        // in metres. In system 1, 3219 m is about 2.0002 miles, shown with a period as 2.0 mi.
        view.setDistance(2500, 0, false);
        assertEquals("2,5 km", shown());
        view.setDistance(1000, 0, false);
        assertEquals("1000,0 m", shown());
        view.setDistance(3219, 1, false);
        assertEquals("2.0 mi", shown());
    }

    @Test
    public void durationsAndPacesReadAsOnTheActivityScreens() {
        // 3725 s is 1 h 2 min 5 s, and the seconds are dropped. 90061 s is one day plus 1 h 1 min
        // 1 s. The HH:mm:ss form keeps 90000 s as 25 hours with no day part.
        view.setTextDurationFromSecondsWithSuffix(3725);
        assertEquals("1h02 min", shown());
        view.setTextDurationFromSecondsWithSuffix(90061);
        assertEquals("1d01h01 min", shown());
        view.setTextDurationBasicHHmmss(90000);
        assertEquals("25:00:00", shown());
        // 330 s per km is 5 min 30 s, written with a leading space and minute and second marks.
        view.setPace(Sports.runningSports[0], 330f, 0, false);
        assertEquals(" 5'30\" min/km", shown());
    }

    @Test
    public void emptyValuesShowDashes() {
        // A percentage of 0 shows dashes. 1234567 is expected as 1234 567, with a space only
        // before the last three digits.
        view.setPercentOrDash(0, false);
        assertEquals("--", shown());
        view.setFormatedNumber(1234567);
        assertEquals("1234 567", shown());

        DailyWidgetStatView stat = new DailyWidgetStatView(context, null);
        // A negative percentage also shows dashes. 21.46 rounds to one decimal, with a space
        // before the percent sign.
        stat.setValuePercent(-2.0);
        assertEquals("--", stat.binding.widgetStatValue.getText().toString());
        stat.setValuePercent(21.46);
        assertEquals("21.5 %", stat.binding.widgetStatValue.getText().toString());
    }
}
