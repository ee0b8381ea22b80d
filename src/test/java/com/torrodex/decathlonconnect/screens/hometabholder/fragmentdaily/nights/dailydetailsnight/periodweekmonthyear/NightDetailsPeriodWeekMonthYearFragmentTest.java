package com.torrodex.decathlonconnect.screens.hometabholder.fragmentdaily.nights.dailydetailsnight.periodweekmonthyear;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;

import com.github.mikephil.charting.data.BarEntry;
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
import java.util.UUID;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import unnamed.DatabaseActivitiesManager;
import unnamed.DatabaseActivityLinkdataJSON;
import unnamed.HomePresenter;
import unnamed.SelectedDateHolder;

@RunWith(RobolectricTestRunner.class)
public class NightDetailsPeriodWeekMonthYearFragmentTest {

    /** The date and period the details screens share, given back when the test ends. */
    private final Date sharedDate = SelectedDateHolder.getInstance().getDate();
    private final int sharedPeriod = HomePresenter.retryLimit;

    @After
    public void giveBackTheSharedDateAndPeriod() {
        SelectedDateHolder.getInstance().setDate(sharedDate);
        HomePresenter.setRetryLimit(sharedPeriod);
    }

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
        new DatabaseActivitiesManager().replaceActivities(Arrays.asList(
                night("monday", "2026-03-02T00:00:00+00:00", "{\"197\":18000,\"198\":7200,\"404\":3600}"),
                night("wednesday", "2026-03-04T00:00:00+00:00", "{\"197\":14400,\"198\":3600,\"404\":1800}")), Collections.emptyList()).blockingAwait();

        // The screen binds the firmware service as on a phone.
        android.app.Application application = org.robolectric.RuntimeEnvironment.getApplication();
        shadowOf(application).setComponentNameAndServiceForBindService(new android.content.ComponentName(application, FirmwareUpgradeService.class),
                Robolectric.buildService(FirmwareUpgradeService.class).create().get().onBind(new android.content.Intent()));
        HomeDailyDetailsNightActivity host = Robolectric.buildActivity(HomeDailyDetailsNightActivity.class).setup().get();
        // the screen opens on today: the date bar goes to Thursday 5 March
        Calendar thursday = Calendar.getInstance();
        thursday.set(2026, Calendar.MARCH, 5, 12, 0, 0);
        SelectedDateHolder.getInstance().setDate(thursday.getTime());
        NightDetailsPeriodWeekMonthYearFragment page = page(host, 2);

        // The week's mean deep and light sleep and their total, each over its label
        assertEquals("1:30 Deep sleep 4:30 Light sleep 6:00 Total sleep", String.join(" ", SharedSteps.texts(page.weekmonthyearHolder)));
        assertEquals(7, page.nightWeekMonthYearGraph.barData.getDataSetByIndex(0).getEntryCount());

        // The month page draws the two nights in the bar of their week (2 to 8 March): light and deep sleep
        BarEntry week = page(host, 1).nightWeekMonthYearGraph.barData.getDataSetByIndex(0).getEntryForIndex(1);
        assertEquals("32400.0 10800.0", week.getYVals()[0] + " " + week.getYVals()[1]);
    }

    /** The week (2) or month (1) page of the night screen, once it shows its figures. */
    private static NightDetailsPeriodWeekMonthYearFragment page(HomeDailyDetailsNightActivity host, int period) throws InterruptedException {
        NightDetailsPeriodWeekMonthYearFragment page = new NightDetailsPeriodWeekMonthYearFragment();
        Bundle args = new Bundle();
        args.putInt("FRAGMENT_ARGUMENT_KEY_NIGHTPERIODTYPE", period);
        page.setArguments(args);
        host.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, page).commitNow();

        // The page reads the night's sleep objective while it totals the period: that read must
        // not wait on the main thread it runs on. It shows the nights once it has read them all.
        for (int i = 0; i < 100 && page.weekmonthyearHolder.binding.titleText.getText().toString().matches("|0:00"); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return page;
    }
}
