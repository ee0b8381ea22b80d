/*
 * Stores one day record for every date from ten days before this month to three days after it,
 * each with its own step count. It then opens the day details screen and checks the day, week and
 * month tabs against totals the test works out itself. The shared selected date and retryLimit are
 * put back after the test.
 */
package com.torrodex.decathlonconnect.screens.hometabholder.fragmentdaily.days;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.torrodex.decathlonconnect.R;
import com.torrodex.decathlonconnect.platform.firmware.FirmwareServiceBinding;
import com.torrodex.decathlonconnect.views.circleview.CircleProgressViewSteps;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import unnamed.DatabaseActivitiesManager;
import unnamed.DatabaseActivityLinkdataJSON;
import unnamed.HomePresenter;
import unnamed.SelectedDateHolder;

/**
 * The day details screen the dashboard opens shows today's steps and distance on its day page,
 * then the steps of the days of this week and of this month on the week and month tabs.
 */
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

    private static String await(TextView view, String expected) throws InterruptedException {
        // Polls up to about 2 s (100 × 20 ms) and returns whatever the view shows, so a timeout
        // fails with the actual text.
        for (int i = 0; i < 100 && !expected.contentEquals(view.getText()); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return view.getText().toString();
    }

    @Test
    public void theDayWeekAndMonthTabsShowTheStepsOfTheirDays() throws InterruptedException {
        FirmwareServiceBinding.answerWithTheService();
        // A fresh, uniquely named Realm, so only the days stored here exist.
        Realm.setDefaultConfiguration(new RealmConfiguration.Builder().name(UUID.randomUUID().toString()).build());
        // One stored day for each day from ten days before this month to three days after it,
        // each with its own steps; the distance walked is 3/4 m a step.
        Calendar today = Calendar.getInstance();
        Calendar day = (Calendar) today.clone();
        day.set(Calendar.DAY_OF_MONTH, 1);
        // Starting ten days before the 1st and ending three days after the last day puts records
        // outside the month, so the month total must leave them out.
        day.add(Calendar.DAY_OF_MONTH, -10);
        Calendar end = (Calendar) today.clone();
        end.set(Calendar.DAY_OF_MONTH, today.getActualMaximum(Calendar.DAY_OF_MONTH));
        end.add(Calendar.DAY_OF_MONTH, 3);
        List<DatabaseActivityLinkdataJSON> days = new ArrayList<>();
        long todaySteps = 0;
        long weekSteps = 0;
        long monthSteps = 0;
        for (; !day.after(end); day.add(Calendar.DAY_OF_MONTH, 1)) {
            // Steps differ from day to day, for example day of year 63 gives 1000 + 441 = 1441.
            int steps = 1000 + 7 * day.get(Calendar.DAY_OF_YEAR);
            DatabaseActivityLinkdataJSON stored = new DatabaseActivityLinkdataJSON();
            stored.setId("day-" + day.get(Calendar.DAY_OF_YEAR));
            stored.setSport("402");
            stored.setStartDateString(new SimpleDateFormat("yyyy-MM-dd'T'00:00:00XXX", Locale.US).format(day.getTime()));
            stored.setDuration(86400);
            // Distance uses integer maths: 1441 steps gives 1441 × 3 / 4 = 1080.
            stored.setRawDataSummaries("{\"29\":" + steps + ",\"5\":" + steps * 3 / 4 + "}");
            days.add(stored);
            if (day.get(Calendar.DAY_OF_YEAR) == today.get(Calendar.DAY_OF_YEAR)) {
                todaySteps = steps;
            }
            // Week membership compares week year and WEEK_OF_YEAR under the default Calendar's
            // rules, so a week running over a month or year end is still counted whole.
            if (day.getWeekYear() == today.getWeekYear() && day.get(Calendar.WEEK_OF_YEAR) == today.get(Calendar.WEEK_OF_YEAR)) {
                weekSteps += steps;
            }
            if (day.get(Calendar.YEAR) == today.get(Calendar.YEAR) && day.get(Calendar.MONTH) == today.get(Calendar.MONTH)) {
                monthSteps += steps;
            }
        }
        new DatabaseActivitiesManager().replaceActivities(new ArrayList<>(days), Collections.emptyList()).blockingAwait();

        // As the dashboard opens it (HomeTabHolderActivity.openDailyDetails)
        ActivityController<HomeDailyDetailsDayActivity> controller = Robolectric.buildActivity(HomeDailyDetailsDayActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HomeDailyDetailsDayActivity.class)).setup();
        HomeDailyDetailsDayActivity screen = controller.get();

        CircleProgressViewSteps circle = screen.findViewById(R.id.circleprogresssteps_home_dailydetails_day_periodday_circle);
        // The steps circle must show exactly today's stored steps.
        assertEquals(String.valueOf(todaySteps), await(circle.getValueText(), String.valueOf(todaySteps)));
        // The page fills the room between the date bar and the tabs, its steps circle in sight.
        View content = screen.findViewById(R.id.linearlayout_home_dailydetail_day_content);
        assertTrue(content.getHeight() > 0 && circle.isShown() && circle.getHeight() > 0 && circle.getHeight() <= content.getHeight());
        TextView distance = screen.findViewById(R.id.unitsspannabletextview_home_dailydetails_day_periodday_distance_value);
        // Same integer distance, shown in km to one decimal: 1441 steps → 1080 m → "1.1 km".
        assertEquals(String.format(Locale.ROOT, "%.1f km", todaySteps * 3 / 4 / 1000.0), distance.getText().toString().replace(',', '.'));

        TextView weekTab = screen.findViewById(R.id.button_details_period_week);
        assertEquals(screen.getString(R.string.generic_tab_date_week), weekTab.getText().toString());
        assertTrue(weekTab.isShown() && weekTab.getWidth() > 0 && weekTab.getHeight() > 0);
        // Clicking the tab and idling switches the page; the steps field is then looked up again
        // from the new page.
        weekTab.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TextView steps = screen.findViewById(R.id.unitsspannabletextview_home_dailydetails_day_periodweekmonthyear_steps_value);
        assertEquals(String.valueOf(weekSteps), await(steps, String.valueOf(weekSteps)));

        screen.findViewById(R.id.button_details_period_month).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Looked up again because the month tab puts in a new page with its own view.
        steps = screen.findViewById(R.id.unitsspannabletextview_home_dailydetails_day_periodweekmonthyear_steps_value);
        assertEquals(String.valueOf(monthSteps), await(steps, String.valueOf(monthSteps)));

        // Destroyed here since the test keeps no controller field to close after it.
        controller.pause().stop().destroy();
    }
}
