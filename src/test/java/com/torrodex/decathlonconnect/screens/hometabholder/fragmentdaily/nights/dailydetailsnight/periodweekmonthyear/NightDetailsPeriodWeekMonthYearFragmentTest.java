/*
 * Drives the night details week, month and year pages over nights stored in a new Realm, under the
 * default time zone each test sets. It checks the summary figures and the bars. page() puts a new
 * page with the period argument into the activity's content view, replacing the one before, and
 * polls until its title shows a time; figures() polls the page the screen already shows. The
 * expected figures are means over the nights that have sleep values, shown in whole minutes with
 * the rest dropped, and month bars sum each week's nights. The After method restores everything
 * that would outlive a test.
 */
package com.torrodex.decathlonconnect.screens.hometabholder.fragmentdaily.nights.dailydetailsnight.periodweekmonthyear;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;

import com.github.mikephil.charting.data.BarEntry;
import com.torrodex.decathlonconnect.LocalServers;
import com.torrodex.decathlonconnect.R;
import com.torrodex.decathlonconnect.SharedSteps;
import com.torrodex.decathlonconnect.platform.firmware.FirmwareUpgradeService;
import com.torrodex.decathlonconnect.screens.hometabholder.fragmentdaily.nights.dailydetailsnight.HomeDailyDetailsNightActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;
import unnamed.ActivityMonth;
import unnamed.DatabaseActivitiesManager;
import unnamed.DatabaseActivityLinkdataJSON;
import unnamed.HomePresenter;
import unnamed.SelectedDateHolder;

@RunWith(RobolectricTestRunner.class)
public class NightDetailsPeriodWeekMonthYearFragmentTest {

    /** The date and period the details screens share, given back when the test ends. */
    private final Date sharedDate = SelectedDateHolder.getInstance().getDate();
    /**
     * Static, and restored after each test.
     */
    private final int sharedPeriod = HomePresenter.retryLimit;
    /**
     * TimeZone.setDefault changes the zone for the whole JVM, so the zone in force before the test
     * is kept here to put back.
     */
    private final TimeZone phoneZone = TimeZone.getDefault();
    /** The account's servers, as the phone reaches them. */
    private LocalServers servers;

    @After
    public void giveBackTheSharedDateAndPeriod() throws Exception {
        SelectedDateHolder.getInstance().setDate(sharedDate);
        HomePresenter.setRetryLimit(sharedPeriod);
        TimeZone.setDefault(phoneZone);
        // Only the Brisbane test starts servers; the field is null elsewhere.
        if (servers != null) {
            servers.stop();
        }
    }

    /**
     * Same shape as a stored day: a one-day duration and a JSON object of summary values keyed by
     * id.
     */
    private static DatabaseActivityLinkdataJSON night(String id, String start, String summaries) {
        DatabaseActivityLinkdataJSON activity = new DatabaseActivityLinkdataJSON();
        activity.setId(id);
        activity.setSport("402");
        activity.setStartDateString(start);
        activity.setDuration(86400);
        activity.setRawDataSummaries(summaries);
        return activity;
    }

    /** The night details week page loads the stored nights and shows the week's summary, labelled, and one bar per day; the month page one bar per week. */
    @Test
    public void theWeekPageDrawsTheStoredNights() throws InterruptedException {
        Realm.setDefaultConfiguration(new RealmConfiguration.Builder().name(UUID.randomUUID().toString()).build());
        // Worked week means: deep (7200 + 3600) / 2 = 5400 s = 1:30, light (18000 + 14400) / 2 =
        // 16200 s = 4:30 and awake (600 + 1200) / 2 = 900 s = 0:15; their sum is 6:15.
        new DatabaseActivitiesManager().replaceActivities(Arrays.asList(
                night("monday", "2026-03-02T00:00:00+00:00", "{\"197\":18000,\"198\":7200,\"404\":3600,\"407\":600}"),
                night("wednesday", "2026-03-04T00:00:00+00:00", "{\"197\":14400,\"198\":3600,\"404\":1800,\"407\":1200}")), Collections.emptyList()).blockingAwait();

        HomeDailyDetailsNightActivity host = nightScreen();
        // the screen opens on today: the date bar goes to Thursday 5 March
        Calendar thursday = Calendar.getInstance();
        thursday.set(2026, Calendar.MARCH, 5, 12, 0, 0);
        SelectedDateHolder.getInstance().setDate(thursday.getTime());
        // Period 2 gives the week page.
        NightDetailsPeriodWeekMonthYearFragment page = page(host, 2);

        // The week's mean deep and light sleep, their total with the time awake, and the time awake, each over its label
        assertEquals("1:30 Deep sleep 4:30 Light sleep 6:15 Total sleep 0:15 Awake", String.join(" ", SharedSteps.texts(page.weekmonthyearHolder)));
        // One bar per day of the week, days without a night included.
        assertEquals(7, page.nightWeekMonthYearGraph.barData.getDataSetByIndex(0).getEntryCount());

        // The month page draws the two nights in the bar of their week (2 to 8 March): light and deep sleep
        BarEntry week = page(host, 1).nightWeekMonthYearGraph.barData.getDataSetByIndex(0).getEntryForIndex(1);
        // Month bars sum rather than average: 18000 + 14400 = 32400 light and 7200 + 3600 = 10800
        // deep, in the second bar (index 1).
        assertEquals("32400.0 10800.0", week.getYVals()[0] + " " + week.getYVals()[1]);
    }

    /**
     * East of UTC (Brisbane, UTC+10) the month page draws each week holding a night in its own
     * bar, and the week, month and year pages give the means over the nights only: a day with
     * heart rate and no night is left out. The year gives the mean of its months' means, and the
     * year before, without nights, shows none of its figures.
     */
    @Test
    public void eastOfUtcThePeriodPagesCountTheNightsOnly() throws Exception {
        // Set for the whole JVM; the records' +10:00 starts then fall at local midnight.
        TimeZone.setDefault(TimeZone.getTimeZone("Australia/Brisbane"));
        Realm.setDefaultConfiguration(new RealmConfiguration.Builder().name(UUID.randomUUID().toString()).build());
        // as synced: the day's steps and average heart rate (id 4); each night's light and deep sleep and time awake
        new DatabaseActivitiesManager().replaceActivities(Arrays.asList(
                night("19 Nov", "2026-11-19T00:00:00+10:00", "{\"29\":500,\"4\":57,\"197\":11400,\"198\":6900,\"407\":1500,\"196\":19800}"),
                night("12 Dec", "2026-12-12T00:00:00+10:00", "{\"29\":6000,\"4\":80}"),
                night("13 Dec", "2026-12-13T00:00:00+10:00", "{\"29\":300,\"4\":58,\"197\":10200,\"198\":8100,\"407\":1200,\"196\":19500}"),
                night("14 Dec", "2026-12-14T00:00:00+10:00", "{\"29\":400,\"4\":60,\"197\":13500,\"198\":9000,\"407\":1800,\"196\":24300}"),
                night("15 Dec", "2026-12-15T00:00:00+10:00", "{\"29\":200,\"4\":55,\"197\":13500,\"198\":10800,\"407\":1800,\"196\":26100}")), Collections.emptyList()).blockingAwait();
        // One record per month that holds nights, named by year and month as applyName takes it.
        ActivityMonth november = new ActivityMonth();
        november.applyName("202611");
        ActivityMonth december = new ActivityMonth();
        december.applyName("202612");
        new DatabaseActivitiesManager().saveMonthlyActivities(Arrays.asList(november, december)).blockingAwait();

        // The servers answer the app's requests late, with an error: the year page shows the months the
        // phone holds before that answer comes (an earlier error drops them).
        servers = LocalServers.start(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Every request, whatever its path, gets a 503 after a 500 ms delay on the
                // headers.
                return new MockResponse().setResponseCode(503).setHeadersDelay(500, TimeUnit.MILLISECONDS);
            }
        });
        HomeDailyDetailsNightActivity host = nightScreen();
        Calendar day = Calendar.getInstance();
        day.set(2026, Calendar.DECEMBER, 15, 12, 0, 0);
        // Week of the 14th and 15th: deep (9000 + 10800) / 2 = 9900 s = 2:45, light (13500 +
        // 13500) / 2 = 3:45 and awake 1800 s = 0:30, summing to 7:00.
        SelectedDateHolder.getInstance().setDate(day.getTime());

        // The week of the 14th: its two nights' means, the total light + deep + awake
        assertEquals("2:45 Deep sleep 3:45 Light sleep 7:00 Total sleep 0:30 Awake", String.join(" ", SharedSteps.texts(page(host, 2).weekmonthyearHolder)));
        // The month: a bar for the week of the 13th and one for the week of the 14th and 15th, each its nights' light and deep sleep
        NightDetailsPeriodWeekMonthYearFragment month = page(host, 1);
        // Builds one "light/deep " pair per bar, so all the month's bars are compared in one
        // assertion.
        StringBuilder bars = new StringBuilder();
        for (int i = 0; i < month.nightWeekMonthYearGraph.barData.getDataSetByIndex(0).getEntryCount(); i++) {
            float[] week = month.nightWeekMonthYearGraph.barData.getDataSetByIndex(0).getEntryForIndex(i).getYVals();
            bars.append((int) week[0]).append('/').append((int) week[1]).append(' ');
        }
        // The 12th has only steps and heart rate, so the bar of the 13th holds that night's
        // 10200/8100. The 14th and 15th sum to 27000 light and 19800 deep, and weeks without
        // nights read 0/0. The month means that follow are deep 27900 / 3 = 9300 s = 2:35, light
        // 37200 / 3 = 12400 s = 3:26, awake 4800 / 3 = 1600 s = 0:26, with a total of 23300 s =
        // 6:28.
        assertEquals("0/0 10200/8100 27000/19800 0/0 0/0 ", bars.toString());
        // its three nights' means
        assertEquals("2:35 Deep sleep 3:26 Light sleep 6:28 Total sleep 0:26 Awake", String.join(" ", SharedSteps.texts(month.weekmonthyearHolder)));
        // The week before: its one night, the day before it without a night left out
        day.set(2026, Calendar.DECEMBER, 9, 12, 0, 0);
        // The 9th's week holds the 12th and the 13th; only the 13th has sleep values, so the
        // figures are its own: 8100 s = 2:15, 10200 s = 2:50, 1200 s = 0:20 and 5:25 in all.
        SelectedDateHolder.getInstance().setDate(day.getTime());
        assertEquals("2:15 Deep sleep 2:50 Light sleep 5:25 Total sleep 0:20 Awake", String.join(" ", SharedSteps.texts(page(host, 2).weekmonthyearHolder)));

        // The screen opened again on its Year tab, which shows this year, stepped back to 2026: the
        // mean of November's (1:55, 3:10, 0:25) and December's means
        host = nightScreen();
        // The Year tab opens the year page on the current year.
        SharedSteps.tap(host.findViewById(R.id.button_details_period_year));
        // One tap back per year until 2026; there is no tap at all if the clock's year is 2026 or
        // earlier.
        for (int year = Calendar.getInstance().get(Calendar.YEAR); year > 2026; year--) {
            SharedSteps.tap(host.findViewById(R.id.imageview_home_daily_date_prev));
        }
        // Worked: November holds 6900 deep, 11400 light and 1500 awake, and December's means are
        // 9300, 12400 and 1600. The year gives (6900 + 9300) / 2 = 8100 = 2:15, (11400 + 12400) /
        // 2 = 11900 = 3:18 and (1500 + 1600) / 2 = 1550 = 0:25, with 21550 s = 5:59 in all. A mean
        // over the four nights would instead give 2:25 deep.
        assertEquals("2:15 Deep sleep 3:18 Light sleep 5:59 Total sleep 0:25 Awake", figures(host, "2:15"));
        // a step back to 2025, without nights: no figure of 2026 stays
        SharedSteps.tap(host.findViewById(R.id.imageview_home_daily_date_prev));
        // figures waits for a deep sleep of 0:00: 2025 has no nights, so none of 2026's figures
        // may remain, and the awake figure shows no time.
        assertEquals("0:00 Deep sleep 0:00 Light sleep 0:00 Total sleep Awake", figures(host, "0:00"));
    }

    /**
     * West of UTC (New York), a tap at 1 a.m. on the first bar of June 2026, whose 1st is a
     * Monday, opens the week page on Monday 1 June, not on the Sunday of the week before.
     */
    @Test
    public void aMonthBarOpensTheWeekPageOnItsDay() throws Exception {
        // Set for the whole JVM and restored after the test.
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"));
        Realm.setDefaultConfiguration(new RealmConfiguration.Builder().name(UUID.randomUUID().toString()).build());
        HomeDailyDetailsNightActivity host = nightScreen();
        Calendar day = Calendar.getInstance();
        day.set(2026, Calendar.JUNE, 10, 1, 0, 0);
        SelectedDateHolder.getInstance().setDate(day.getTime());

        // Selects the month's first bar as a tap would; the screen should then switch to the week
        // page for that bar's day.
        page(host, 1).selectPeriod(0);

        // %tF formats the held Date as year-month-day in the default zone, New York here, so the
        // check is on the local day; position 2 is the week tab.
        assertEquals("2026-06-01, tab 2", String.format("%tF, tab %d", SelectedDateHolder.getInstance().getDate(), host.getTabBar().getCurrentPosition()));
    }

    /** The night screen, opened as the app opens it; it binds the firmware service as on a phone. */
    private static HomeDailyDetailsNightActivity nightScreen() {
        android.app.Application application = org.robolectric.RuntimeEnvironment.getApplication();
        // Registered before each build, so the activity's bindService for this component receives
        // the binder of a created service.
        shadowOf(application).setComponentNameAndServiceForBindService(new android.content.ComponentName(application, FirmwareUpgradeService.class),
                Robolectric.buildService(FirmwareUpgradeService.class).create().get().onBind(new android.content.Intent()));
        return Robolectric.buildActivity(HomeDailyDetailsNightActivity.class).setup().get();
    }

    /** The figures of the page the screen shows, once its deep sleep reads the awaited time. */
    private static String figures(HomeDailyDetailsNightActivity host, String deepSleep) throws InterruptedException {
        // Polls at most 100 rounds of 20 ms for the awaited text anywhere in the current page's
        // view; on timeout it reads the figures as they are.
        for (int i = 0; i < 100 && !SharedSteps.texts(host.currentFragment.getView()).contains(deepSleep); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The cast fails if the screen shows another kind of page.
        return String.join(" ", SharedSteps.texts(((NightDetailsPeriodWeekMonthYearFragment) host.currentFragment).weekmonthyearHolder));
    }

    /** The week (2), month (1) or year (0) page of the night screen, once it shows its figures. */
    private static NightDetailsPeriodWeekMonthYearFragment page(HomeDailyDetailsNightActivity host, int period) throws InterruptedException {
        // A new page on every call; replace removes the page before it from the content view.
        NightDetailsPeriodWeekMonthYearFragment page = new NightDetailsPeriodWeekMonthYearFragment();
        Bundle args = new Bundle();
        args.putInt("FRAGMENT_ARGUMENT_KEY_NIGHTPERIODTYPE", period);
        page.setArguments(args);
        // commitNow attaches the page synchronously, so its holder exists for the loop below.
        host.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, page).commitNow();

        // The page reads the night's sleep objective while it totals the period: that read must
        // not wait on the main thread it runs on. It shows the nights once it has read them all.
        for (int i = 0; i < 100 && page.weekmonthyearHolder.binding.titleText.getText().toString().matches("|0:00"); i++) {
            // The pattern matches a blank title or 0:00, so the loop waits while no figure is
            // shown; a page whose figures really are 0:00 runs the full 100 rounds before it is
            // returned.
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return page;
    }
}
