/*
 * Checks the day details week page against day records held in a new Realm. Three records are
 * stored, the shared selected date is set to a Wednesday, and the page is attached to a bare
 * FragmentActivity with period 2. The page loads off the main thread, so the test polls its steps
 * text before reading the first data set of the chart. The shared date is kept when the test
 * instance is built and put back afterwards, because SelectedDateHolder is a singleton that other
 * tests also read.
 */
package com.torrodex.decathlonconnect.screens.hometabholder.fragmentdaily.days.dailydetailsday.periodweekmonthyear;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.torrodex.decathlonconnect.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.UUID;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import unnamed.DatabaseActivitiesManager;
import unnamed.DatabaseActivityLinkdataJSON;
import unnamed.SelectedDateHolder;

@RunWith(RobolectricTestRunner.class)
public class DayDetailsPeriodWeekMonthYearFragmentTest {

    /** The date the daily screens share, given back when the test ends. */
    private final Date sharedDate = SelectedDateHolder.getInstance().getDate();

    @After
    public void giveBackTheSharedDate() {
        // Runs even when the test fails, so a later test never sees the Wednesday set here.
        SelectedDateHolder.getInstance().setDate(sharedDate);
    }

    /**
     * Builds one stored day with the given start string and a duration of 86400 s (one day). Its
     * summary values come as a JSON object keyed by id, and the sport code is kept as given.
     */
    private static DatabaseActivityLinkdataJSON day(String id, String start, String summaries) {
        DatabaseActivityLinkdataJSON activity = new DatabaseActivityLinkdataJSON();
        activity.setId(id);
        activity.setSport("402");
        activity.setStartDateString(start);
        activity.setDuration(86400);
        activity.setRawDataSummaries(summaries);
        return activity;
    }

    /** The week page (the tab bar's position 2) sums the steps of the days kept on the phone and gives each day its bar. */
    @Test
    public void theWeekPageSumsTheStoredDays() throws InterruptedException {
        // A new Realm per run, so only the three days below exist.
        Realm.setDefaultConfiguration(new RealmConfiguration.Builder().name(UUID.randomUUID().toString()).build());
        // Under key 29, Monday holds 4000 and Tuesday 2500, whose sum 6500 is the expected week
        // total. The following Monday's 9999 lies outside the Wednesday's week and must not be
        // counted.
        new DatabaseActivitiesManager().replaceActivities(Arrays.asList(
                day("monday", "2026-03-02T00:00:00+00:00", "{\"29\":4000,\"13\":150}"),
                day("tuesday", "2026-03-03T00:00:00+00:00", "{\"29\":2500,\"13\":90}"),
                day("next-monday", "2026-03-09T00:00:00+00:00", "{\"29\":9999}")), Collections.emptyList()).blockingAwait();
        Calendar wednesday = Calendar.getInstance();
        wednesday.set(2026, Calendar.MARCH, 4, 12, 0, 0);
        SelectedDateHolder.getInstance().setDate(wednesday.getTime());

        // setup() runs create, start and resume, so the host can take a fragment at once.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        DayDetailsPeriodWeekMonthYearFragment page = new DayDetailsPeriodWeekMonthYearFragment();
        Bundle args = new Bundle();
        args.putInt("FRAGMENT_ARGUMENT_KEY_NIGHTPERIODTYPE", 2);
        page.setArguments(args);
        // commitNow attaches the fragment and creates its view synchronously, so requireView works
        // on the next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();

        TextView steps = page.requireView().findViewById(R.id.unitsspannabletextview_home_dailydetails_day_periodweekmonthyear_steps_value);
        // Polls at most 100 rounds of 20 ms, draining the main looper each time; if the text never
        // reads 6500, the assertion below fails and shows the last text.
        for (int i = 0; i < 100 && !"6500".contentEquals(steps.getText()); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals("6500", steps.getText().toString());
        // The first data set of the stacked chart holds the week's bars.
        IBarDataSet bars = page.weekMonthYearGraph.stackedChart.getData().getDataSetByIndex(0);
        // One entry per day of the week, days without data included.
        assertEquals(7, bars.getEntryCount());
        float[] perDay = new float[7];
        for (int i = 0; i < 7; i++) {
            BarEntry entry = bars.getEntryForIndex(i);
            // Entries are placed by their x value from 0 to 6, so the check does not depend on the
            // order the data set keeps them in; an x outside that range would throw.
            perDay[(int) entry.getX()] = entry.getY();
        }
        // The locale's week starts on Sunday 1 March.
        assertEquals(Arrays.toString(new float[]{0, 4000, 2500, 0, 0, 0, 0}), Arrays.toString(perDay));
    }
}
