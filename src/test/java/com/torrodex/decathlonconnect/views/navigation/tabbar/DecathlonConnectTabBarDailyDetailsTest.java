/*
 * Checks the details screens' period tab bar. Tapping a tab reports a click and then a change for
 * its position, and only that tab's indicator shows. A bar created afterwards starts on the same
 * period, read from the static HomePresenter.retryLimit, which the test saves at construction and
 * writes back after each test.
 */
package com.torrodex.decathlonconnect.views.navigation.tabbar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;

import com.torrodex.decathlonconnect.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.HomePresenter;

/**
 * The details screens' period tabs: a tapped period is told to the screen and the next
 * details screen opens on the same period.
 */
@RunWith(RobolectricTestRunner.class)
public class DecathlonConnectTabBarDailyDetailsTest {

    /** The period the details screens share, given back when the test ends. */
    private final int sharedPeriod = HomePresenter.retryLimit;

    /**
     * Runs after every test, pass or fail, so the week chosen here does not become the starting
     * period of later tests.
     */
    @After
    public void giveBackTheSharedPeriod() {
        HomePresenter.setRetryLimit(sharedPeriod);
    }

    /**
     * Listener that records each callback as text, so the test can compare both the kind and the
     * order of the calls.
     */
    static class Told implements DecathlonConnectTabBarDailyDetails.TabBarListener {
        final List<String> events = new ArrayList<>();

        @Override
        public void onPeriodChanged(int position) {
            events.add("changed " + position);
        }

        @Override
        public void onPeriodClicked(int position) {
            events.add("clicked " + position);
        }
    }

    @Test
    public void tappedPeriodIsToldAndKeptForTheNextDetailsScreen() {
        Context context = RuntimeEnvironment.getApplication();
        DecathlonConnectTabBarDailyDetails steps = new DecathlonConnectTabBarDailyDetails(context, null);
        Told stepsScreen = new Told();
        steps.setTabBarListener(stepsScreen);
        // Setting a listener already reports the current period, as the second bar shows below, so
        // the list is emptied to keep only what the tap causes.
        stepsScreen.events.clear();

        // the tab's click handler (ButterKnife's debounced listener keeps a static flag that an
        // earlier test's click may leave off)
        steps.onViewClicked(steps.findViewById(R.id.button_details_period_week));

        // The week tab is position 2, and the click is reported before the change.
        assertEquals(List.of("clicked 2", "changed 2"), stepsScreen.events);
        // only the chosen period's indicator shows
        assertEquals(View.VISIBLE, steps.findViewById(R.id.view_details_period_week).getVisibility());
        // The year, month and day indicators must all be GONE, not merely INVISIBLE.
        for (int other : new int[]{R.id.view_details_period_year, R.id.view_details_period_month, R.id.view_details_period_day}) {
            assertEquals(View.GONE, steps.findViewById(other).getVisibility());
        }

        // A fresh bar with no tap of its own starts on week through the shared period. It tells
        // its new listener only a change to 2, with no click.
        DecathlonConnectTabBarDailyDetails sleep = new DecathlonConnectTabBarDailyDetails(context, null);
        Told sleepScreen = new Told();
        sleep.setTabBarListener(sleepScreen);
        assertEquals(List.of("changed 2"), sleepScreen.events);
        assertTrue(sleep.findViewById(R.id.button_details_period_week).isSelected());
    }
}
