/*
 * Opens the night details screen under Robolectric on stored days and checks the night page's
 * sessions, stage durations, labels and axis. Each mode-36 measure in a day's data stream covers
 * the span from the previous measure's time up to its own. The expected durations are therefore
 * differences of those times. setUp gives each test a new Realm, calls setRetryLimit(3) and lets
 * the activity's bind to the firmware upgrade service connect to a real binder.
 * nightPageOfTheFifth picks the tab, sets the date and refreshes; loaded then waits for the
 * progress bar to go.
 */
package com.torrodex.decathlonconnect.screens.hometabholder.fragmentdaily.nights.dailydetailsnight.periodnight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.torrodex.decathlonconnect.R;
import com.torrodex.decathlonconnect.platform.firmware.FirmwareUpgradeService;
import com.torrodex.decathlonconnect.screens.hometabholder.fragmentdaily.nights.dailydetailsnight.HomeDailyDetailsNightActivity;
import com.torrodex.decathlonconnect.views.graphs.SleepBarGraph;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.UUID;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import unnamed.DatabaseActivitiesManager;
import unnamed.DatabaseActivityLinkdataJSON;
import unnamed.DateFormatUtils;
import unnamed.HomePresenter;
import unnamed.MeasureEntry;
import unnamed.SelectedDateHolder;

/**
 * The night page of a day shows the nights stored in the days' data streams (mode 36: 32
 * light, 31 deep, 34 REM, 35 awake, each up to the measure's time; 0 an activity).
 */
@RunWith(RobolectricTestRunner.class)
public class NightDetailsPeriodNightFragmentTest {

    /** The date and period the details screens share, given back when the test ends. */
    private final Date sharedDate = SelectedDateHolder.getInstance().getDate();
    /**
     * Read when the test instance is built, before setUp changes it.
     */
    private final int sharedPeriod = HomePresenter.retryLimit;

    @After
    public void giveBackTheSharedDateAndPeriod() {
        SelectedDateHolder.getInstance().setDate(sharedDate);
        // Both values are static and shared with other screen tests, so they are put back even
        // when a test fails.
        HomePresenter.setRetryLimit(sharedPeriod);
    }

    @Before
    public void setUp() {
        // A new, randomly named Realm per test, so only the days a test stores exist.
        Realm.setDefaultConfiguration(new RealmConfiguration.Builder().name(UUID.randomUUID().toString()).build());
        // The tab bar reopens the period last chosen (kept statically); other tests choose week or month.
        HomePresenter.setRetryLimit(3);
        android.app.Application application = org.robolectric.RuntimeEnvironment.getApplication();
        // bindService for this component then receives the binder of a really created service, so
        // the activity's connection callback runs as on a device.
        shadowOf(application).setComponentNameAndServiceForBindService(new android.content.ComponentName(application, FirmwareUpgradeService.class),
                Robolectric.buildService(FirmwareUpgradeService.class).create().get().onBind(new android.content.Intent()));
    }

    /**
     * Each measure is a JSON string keyed by seconds since the day's start and holds a mode-36
     * value; the day's id is its start date, so each day is unique.
     */
    private static DatabaseActivityLinkdataJSON day(String start, String... measures) {
        DatabaseActivityLinkdataJSON day = new DatabaseActivityLinkdataJSON();
        day.setId(start);
        day.setSport("402");
        day.setStartDateString(start + "T00:00:00+0000");
        day.setDuration(86400);
        // No summary values, so any night shown comes from the data stream alone.
        day.setRawDataSummaries("{}");
        day.setRawDatastream(Arrays.asList(measures));
        return day;
    }

    /**
     * Set by nightPageOfTheFifth and read by loaded and by the tests, which also use its date
     * controls.
     */
    private HomeDailyDetailsNightActivity host;

    /** Opens the night page and goes to 5 March 2026, as the tab and date bars do. */
    private NightDetailsPeriodNightFragment nightPageOfTheFifth() throws InterruptedException {
        host = Robolectric.buildActivity(HomeDailyDetailsNightActivity.class).setup().get();
        // The night tab (the screen opens on the tab chosen last).
        View nightTab = host.findViewById(R.id.button_details_period_day);
        // The click only means something on a laid-out, visible view, so the test fails early if
        // the tab bar is hidden.
        assertTrue(nightTab.isShown() && nightTab.getWidth() > 0 && nightTab.getHeight() > 0);
        nightTab.performClick();
        // Lets the tab change finish before the date is set.
        shadowOf(Looper.getMainLooper()).idle();
        Calendar date = Calendar.getInstance();
        date.set(2026, Calendar.MARCH, 5, 12, 0, 0);
        SelectedDateHolder.getInstance().setDate(date.getTime());
        // Makes the screen reload for the date just put in the shared holder.
        host.onRefresh();
        return loaded();
    }

    private NightDetailsPeriodNightFragment loaded() throws InterruptedException {
        // The cast fails if the tab switch left another kind of page current.
        NightDetailsPeriodNightFragment page = (NightDetailsPeriodNightFragment) host.currentFragment;
        // Polls until the loading progress bar is GONE, for at most 100 rounds of 20 ms; a page
        // still loading after that is returned as it is.
        for (int i = 0; i < 100 && page.progressbarHomeDailydetailsnightPerioddayLoading.getVisibility() != View.GONE; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return page;
    }

    /** The day's walk before the night is no part of it. */
    @Test
    public void theNightPageShowsTheStoredNightWithItsStages() throws InterruptedException {
        // Worked stages: the activity up to 3600 is left out. Light runs from 3600 to 7200, deep
        // from 7200 to 10800, REM from 10800 to 12600 and awake from 12600 to 13200, giving 3600,
        // 3600, 1800 and 600 seconds.
        new DatabaseActivitiesManager().replaceActivities(Collections.singletonList(day("2026-03-05",
                "{\"3600\":{\"36\":\"0\",\"29\":\"500\"}}", "{\"7200\":{\"36\":\"32\"}}", "{\"10800\":{\"36\":\"31\"}}",
                "{\"12600\":{\"36\":\"34\"}}", "{\"13200\":{\"36\":\"35\"}}")), Collections.emptyList()).blockingAwait();

        NightDetailsPeriodNightFragment page = nightPageOfTheFifth();

        // A single session: the mode-0 measure before the night starts none of its own.
        assertEquals(1, page.graphAdapter.getCount());
        MeasureEntry night = page.graphAdapter.sessions.get(0);
        assertEquals(Arrays.asList(3600L, 3600L, 1800L, 600L),
                Arrays.asList(night.getLightDuration(), night.getDeepDuration(), night.getRemDuration(), night.getAwakeDuration()));
        // The night's times show below the date bar, each over its stage.
        assertTrue(page.dktcdailydetailsnightNightholder.isShown() && page.dktcdailydetailsnightNightholder.getHeight() > 0);
        TextView deep = page.dktcdailydetailsnightNightholder.findViewById(R.id.deep_duration_text);
        TextView deepLabel = page.dktcdailydetailsnightNightholder.findViewById(R.id.deep_duration_label);
        // The expected text comes from formatDuration, so the check follows the app's own duration
        // format.
        assertEquals(DateFormatUtils.formatDuration(false, 3600, false), deep.getText().toString());
        // The label's top lying at or below the time's bottom means the label sits under the time,
        // not beside it.
        assertTrue(deep.getWidth() > 0 && deepLabel.getTop() >= deep.getBottom());
    }

    /**
     * A night begun the evening before is one night of the morning's day, drawn from its evening
     * start; the evening's day has no night of its own.
     */
    @Test
    public void aNightOverMidnightIsShownWhole() throws InterruptedException {
        // Worked: on the 4th the activity ends at 79200 and light runs to 86400 (7200 s). On the
        // 5th light runs to 300 (300 s), deep from 300 to 10800 (10500 s) and light from 10800 to
        // 21600 (10800 s). The activity at 25200 ends the night, so light totals 7200 + 300 +
        // 10800.
        new DatabaseActivitiesManager().replaceActivities(Arrays.asList(
                day("2026-03-04", "{\"79200\":{\"36\":\"0\"}}", "{\"86400\":{\"36\":\"32\"}}"),
                day("2026-03-05", "{\"300\":{\"36\":\"32\"}}", "{\"10800\":{\"36\":\"31\"}}", "{\"21600\":{\"36\":\"32\"}}",
                        "{\"25200\":{\"36\":\"0\"}}")), Collections.emptyList()).blockingAwait();

        NightDetailsPeriodNightFragment page = nightPageOfTheFifth();

        // One night on the 5th, although part of it is stored in the 4th's stream.
        assertEquals(1, page.graphAdapter.getCount());
        MeasureEntry night = page.graphAdapter.sessions.get(0);
        assertEquals(7200 + 300 + 10800, night.getLightDuration());
        assertEquals(10500, night.getDeepDuration());
        // The first child of the graphs pager holds the first session's graph.
        SleepBarGraph graph = page.viewpagerHomeDailydetailsNightPerioddayGraphs.getChildAt(0).findViewById(R.id.sleepbargraph_home_dailydetails_night_periodday_graph);
        IndexAxisValueFormatter hours = (IndexAxisValueFormatter) graph.chart.getXAxis().getValueFormatter();
        // The first label is the evening start 79200 of the day before; the last is 21600, the end
        // of the final light stage, not the 25200 activity.
        assertEquals(Arrays.asList(DateFormatUtils.formatSecondsTime(79200, true), DateFormatUtils.formatSecondsTime(21600, true)),
                Arrays.asList(hours.getFormattedValue(0), hours.getFormattedValue(graph.chart.getXAxis().getLabelCount() - 1)));

        // Steps back to the 4th, whose evening already belongs to the 5th's night, so the page
        // shows its empty text.
        host.onPreviousDateClicked();
        assertEquals(View.VISIBLE, loaded().textviewHomeDailydetailsNightEmpty.getVisibility());
    }
}
