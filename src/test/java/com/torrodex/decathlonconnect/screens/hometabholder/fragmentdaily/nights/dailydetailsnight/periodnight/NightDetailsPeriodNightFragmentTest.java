package com.torrodex.decathlonconnect.screens.hometabholder.fragmentdaily.nights.dailydetailsnight.periodnight;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.torrodex.decathlonconnect.platform.firmware.FirmwareUpgradeService;
import com.torrodex.decathlonconnect.screens.hometabholder.fragmentdaily.nights.dailydetailsnight.HomeDailyDetailsNightActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.UUID;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import unnamed.DatabaseActivitiesManager;
import unnamed.DatabaseActivityLinkdataJSON;
import unnamed.MeasureEntry;
import unnamed.SelectedDateHolder;

@RunWith(RobolectricTestRunner.class)
public class NightDetailsPeriodNightFragmentTest {

    /**
     * C5: a stored day whose data stream holds a night (mode 36: 32 light, 31 deep, 34 REM, 35
     * awake) shows on the night page as one session with its stages; the day's walk (mode 0)
     * before it is no part of the night.
     */
    @Test
    public void theNightPageShowsTheStoredNightWithItsStages() throws InterruptedException {
        Realm.setDefaultConfiguration(new RealmConfiguration.Builder().name(UUID.randomUUID().toString()).inMemory().build());
        // The tab bar reopens the period last chosen (kept statically); other tests choose week or month.
        unnamed.HomePresenter.setRetryLimit(3);
        DatabaseActivityLinkdataJSON day = new DatabaseActivityLinkdataJSON();
        day.setId("day");
        day.setSport("402");
        day.setStartDateString("2026-03-05T00:00:00+0000");
        day.setDuration(86400);
        day.setRawDataSummaries("{}");
        day.setRawDatastream(Arrays.asList("{\"3600\":{\"36\":\"0\",\"29\":\"500\"}}", "{\"7200\":{\"36\":\"32\"}}",
                "{\"10800\":{\"36\":\"31\"}}", "{\"12600\":{\"36\":\"34\"}}", "{\"13200\":{\"36\":\"35\"}}"));
        new DatabaseActivitiesManager().replaceActivities(Collections.singletonList(day), Collections.emptyList()).blockingAwait();
        android.app.Application application = org.robolectric.RuntimeEnvironment.getApplication();
        shadowOf(application).setComponentNameAndServiceForBindService(new android.content.ComponentName(application, FirmwareUpgradeService.class),
                Robolectric.buildService(FirmwareUpgradeService.class).create().get().onBind(new android.content.Intent()));
        HomeDailyDetailsNightActivity host = Robolectric.buildActivity(HomeDailyDetailsNightActivity.class).setup().get();
        NightDetailsPeriodNightFragment page = (NightDetailsPeriodNightFragment) host.currentFragment;
        // The screen opens on today; the user goes to the night's day.
        Calendar date = Calendar.getInstance();
        date.set(2026, Calendar.MARCH, 5, 12, 0, 0);
        SelectedDateHolder.getInstance().setDate(date.getTime());
        host.onRefresh();
        for (int i = 0; i < 100 && page.graphAdapter.getCount() == 0; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals(1, page.graphAdapter.getCount());
        MeasureEntry night = page.graphAdapter.sessions.get(0);
        assertEquals(3600, night.getLightDuration());
        assertEquals(3600, night.getDeepDuration());
        assertEquals(1800, night.getRemDuration());
        assertEquals(600, night.getAwakeDuration());
        assertEquals(View.VISIBLE, page.dktcdailydetailsnightNightholder.getVisibility());
    }
}
