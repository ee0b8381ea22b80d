/*
 * Checks the date navigation bar. The static shiftDate moves a date by a count of years, months,
 * weeks or days but never past today. The bar hides its next arrow on today, labels the current
 * month, and forwards arrow and date taps to its listener in tap order.
 */
package com.torrodex.decathlonconnect.views.navigation.datenavigationbar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.appcompat.view.ContextThemeWrapper;

import com.torrodex.decathlonconnect.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang3.time.DateUtils;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import unnamed.DateNavigationListener;

@RunWith(RobolectricTestRunner.class)
public class DateNavigationBarTest {

    /**
     * Display-mode codes, passed as the int period argument to shiftDate and
     * setDisplayModeAndDate; the test relies on this order, from 0 for year to 3 for day.
     */
    private static final int YEAR = 0;
    private static final int MONTH = 1;
    private static final int WEEK = 2;
    private static final int DAY = 3;

    @Test
    public void shiftingMovesByThePeriodButNeverIntoTheFuture() {
        Date today = new Date();
        Date tenDaysAgo = DateUtils.addDays(today, -10);

        // Ten days ago plus one day is nine days ago. isSameDay ignores the time of day, so the
        // comparison holds even though each new Date differs by milliseconds.
        assertTrue(DateUtils.isSameDay(DateUtils.addDays(today, -9),
                DecathlonConnectDateNavigationBar.shiftDate(tenDaysAgo, 1, DAY)));
        assertTrue(DateUtils.isSameDay(DateUtils.addMonths(tenDaysAgo, -1),
                DecathlonConnectDateNavigationBar.shiftDate(tenDaysAgo, -1, MONTH)));
        // Shifts that would land after today are held at today. The cases are one day or one year
        // forward from today, and two weeks ago plus three weeks.
        assertTrue(DateUtils.isSameDay(today, DecathlonConnectDateNavigationBar.shiftDate(today, 1, DAY)));
        assertTrue(DateUtils.isSameDay(today, DecathlonConnectDateNavigationBar.shiftDate(today, 1, YEAR)));
        Date twoWeeksAgo = DateUtils.addWeeks(today, -2);
        assertTrue(DateUtils.isSameDay(today, DecathlonConnectDateNavigationBar.shiftDate(twoWeeksAgo, 3, WEEK)));
    }

    @Test
    public void nextArrowHiddenOnTodayAndClicksReachTheListener() {
        DecathlonConnectDateNavigationBar bar = new DecathlonConnectDateNavigationBar(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_Vitamin), null);
        List<String> clicks = new ArrayList<>();
        bar.setDateListener(new DateNavigationListener() {
            @Override
            public void onPreviousDateClicked() {
                clicks.add("previous");
            }

            @Override
            public void onDateClicked() {
                clicks.add("date");
            }

            @Override
            public void onNextDateClicked() {
                clicks.add("next");
            }
        });

        bar.setDisplayModeAndDate(DAY, new Date());
        // The next arrow is INVISIBLE, not GONE, on today, so it keeps its space in the layout.
        assertEquals(View.INVISIBLE, bar.imageviewHomeDailyDateNext.getVisibility());
        bar.setDate(DateUtils.addDays(new Date(), -3));
        assertEquals(View.VISIBLE, bar.imageviewHomeDailyDateNext.getVisibility());

        // In month mode on the current date, the label reads This month instead of a month name.
        bar.setDisplayModeAndDate(MONTH, new Date());
        assertEquals("This month", bar.textviewHomeDailyDate.getText().toString());

        // Each click is followed by a main-looper idle so that what the click posts runs before
        // the next one. The listener must see previous, date, next in that order.
        bar.imageviewHomeDailyDatePrev.performClick();
        ShadowLooper.idleMainLooper();
        bar.textviewHomeDailyDate.performClick();
        ShadowLooper.idleMainLooper();
        bar.imageviewHomeDailyDateNext.performClick();
        ShadowLooper.idleMainLooper(); // ButterKnife's click debouncing re-enables clicks for later tests
        assertEquals(List.of("previous", "date", "next"), clicks);
    }
}
