package com.torrodex.decathlonconnect.screens.hometabholder.fragmentdaily.nights.dailydetailsnight.periodweekmonthyear;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;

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

    /** The night details week page loads the stored nights and shows the week's summary and one bar per day. */
    @Test
    public void theWeekPageDrawsTheStoredNights() throws InterruptedException {
        Realm.setDefaultConfiguration(new RealmConfiguration.Builder().name(UUID.randomUUID().toString()).build());
        new DatabaseActivitiesManager().replaceActivities(Arrays.asList(
                night("monday", "2026-03-02T00:00:00+00:00", "{\"197\":18000,\"198\":7200,\"404\":3600}"),
                night("wednesday", "2026-03-04T00:00:00+00:00", "{\"197\":14400,\"198\":3600,\"404\":1800}")), Collections.emptyList()).blockingAwait();
        Calendar thursday = Calendar.getInstance();
        thursday.set(2026, Calendar.MARCH, 5, 12, 0, 0);
        SelectedDateHolder.getInstance().setDate(thursday.getTime());

        // The screen binds the firmware service as on a phone.
        android.app.Application application = org.robolectric.RuntimeEnvironment.getApplication();
        shadowOf(application).setComponentNameAndServiceForBindService(new android.content.ComponentName(application, FirmwareUpgradeService.class),
                Robolectric.buildService(FirmwareUpgradeService.class).create().get().onBind(new android.content.Intent()));
        HomeDailyDetailsNightActivity host = Robolectric.buildActivity(HomeDailyDetailsNightActivity.class).setup().get();
        NightDetailsPeriodWeekMonthYearFragment page = new NightDetailsPeriodWeekMonthYearFragment();
        Bundle args = new Bundle();
        args.putInt("FRAGMENT_ARGUMENT_KEY_NIGHTPERIODTYPE", 2);
        page.setArguments(args);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();

        // The page reads the night's sleep objective while it totals the week: that read must not
        // wait on the main thread it runs on.
        for (int i = 0; i < 100 && page.weekmonthyearHolder.binding.titleText.getText().length() == 0; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertNotEquals("", page.weekmonthyearHolder.binding.titleText.getText().toString());
        assertEquals(7, page.nightWeekMonthYearGraph.barData.getDataSetByIndex(0).getEntryCount());
    }
}
