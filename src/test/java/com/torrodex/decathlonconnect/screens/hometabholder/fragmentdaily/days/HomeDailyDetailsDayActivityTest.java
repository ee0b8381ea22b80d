package com.torrodex.decathlonconnect.screens.hometabholder.fragmentdaily.days;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.torrodex.decathlonconnect.R;
import com.torrodex.decathlonconnect.platform.firmware.FirmwareServiceBinding;
import com.torrodex.decathlonconnect.screens.hometabholder.fragmentdaily.days.dailydetailsday.periodday.DayDetailsPeriodDayFragment;
import com.torrodex.decathlonconnect.views.circleview.CircleProgressViewSteps;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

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

/** The day details screen the dashboard opens shows the stored day's steps on its day tab. */
@RunWith(RobolectricTestRunner.class)
public class HomeDailyDetailsDayActivityTest {

    /** The date and period the details screens share, given back when the test ends. */
    private final Date sharedDate = SelectedDateHolder.getInstance().getDate();
    private final int sharedPeriod = HomePresenter.retryLimit;

    @After
    public void giveBackTheSharedDateAndPeriod() {
        SelectedDateHolder.getInstance().setDate(sharedDate);
        HomePresenter.setRetryLimit(sharedPeriod);
    }

    @Test
    public void theDayTabShowsTheStepsOfTheStoredDay() throws InterruptedException {
        FirmwareServiceBinding.answerWithTheService();
        Realm.setDefaultConfiguration(new RealmConfiguration.Builder().name(UUID.randomUUID().toString()).inMemory().build());
        DatabaseActivityLinkdataJSON day = new DatabaseActivityLinkdataJSON();
        day.setId("thursday");
        day.setSport("402");
        day.setStartDateString("2026-03-05T00:00:00+00:00");
        day.setDuration(86400);
        day.setRawDataSummaries("{\"29\":5300,\"13\":180}");
        new DatabaseActivitiesManager().replaceActivities(Collections.singletonList(day), Collections.emptyList()).blockingAwait();

        HomeDailyDetailsDayActivity screen = Robolectric.buildActivity(HomeDailyDetailsDayActivity.class).setup().get();
        TextView dayTab = screen.findViewById(R.id.button_details_period_day);
        assertEquals(screen.getString(R.string.generic_tab_date_day), dayTab.getText().toString());
        assertTrue(dayTab.isShown() && dayTab.getWidth() > 0 && dayTab.getHeight() > 0);
        dayTab.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Calendar date = Calendar.getInstance();
        date.set(2026, Calendar.MARCH, 5, 12, 0, 0);
        SelectedDateHolder.getInstance().setDate(date.getTime());
        screen.onRefresh();

        DayDetailsPeriodDayFragment page = (DayDetailsPeriodDayFragment) screen.currentFragment;
        CircleProgressViewSteps steps = page.requireView().findViewById(R.id.circleprogresssteps_home_dailydetails_day_periodday_circle);
        for (int i = 0; i < 100 && steps.getProgress() == 0; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(5300, steps.getProgress());
        // The page fills the room between the date bar and the tabs, its steps circle in sight.
        View content = screen.findViewById(R.id.linearlayout_home_dailydetail_day_content);
        assertTrue(content.getHeight() > 0 && steps.isShown() && steps.getHeight() > 0);
        assertTrue(steps.getHeight() <= content.getHeight());
    }
}
