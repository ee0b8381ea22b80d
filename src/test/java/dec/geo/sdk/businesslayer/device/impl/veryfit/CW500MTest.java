/*
 * Checks how the CW500M device turns the records the watch sends into one SdkActivity per day, and
 * how one of those days converts for upload. No hardware is involved: commandManager is replaced
 * by a subclass whose getActivitiesV3 calls the listener when subscribed, first with a day's steps
 * and then with a night. getAllActivities gathers those callbacks into per-day activities. The
 * test collects them into a list with a timeout, so a stream that never completes fails instead of
 * hanging. The second test feeds the 7th from that output into ActivityConverter.
 */
package dec.geo.sdk.businesslayer.device.impl.veryfit;

import static org.junit.Assert.assertEquals;

import com.vallelia.ble.data.manage.database.HealthSleepV3;
import com.vallelia.ble.data.manage.database.HealthSleepV3Item;
import com.vallelia.ble.data.manage.database.HealthSportV3;
import com.torrodex.decathlonconnect.data.model.devices.UserDeviceSdk;
import com.torrodex.decathlonconnect.data.network.linkdata.IActivityLinkdata;

import dec.geo.sdk.businesslayer.data.sdkactivities.SdkActivity;
import dec.geo.sdk.businesslayer.veryfit.IDOBusinessCommandManager;
import dec.geo.sdk.hardwarelayer.veryfit.IDOHardwareConnectionManager;
import dec.geo.sdk.sdklayer.SdkGenericDevice;
import dec.geo.sdk.sdklayer.devices.SdkDeviceType;

import io.reactivex.Completable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.ActivityConverter;
import unnamed.DatabaseUserInfo;
import unnamed.SdkConfig;

/** Sync of an IDO watch: the records the watch hands over are gathered into one activity per day, in time order. */
@RunWith(RobolectricTestRunner.class)
public class CW500MTest {

    /**
     * A sport record for one March 2026 day that carries only a step total and an empty item list.
     */
    private static HealthSportV3 steps(int day, int total) {
        HealthSportV3 sport = new HealthSportV3();
        sport.year = 2026;
        sport.month = 3;
        sport.day = day;
        sport.total_step = total;
        sport.items = new ArrayList<>();
        return sport;
    }

    /**
     * The single 480-minute item runs from 23:00 on the 6th to 07:00 on the 7th. Split at
     * midnight, that is 60 minutes on the 6th and 420 on the 7th.
     */
    private static HealthSleepV3 nightFromThe6thTo7th() {
        HealthSleepV3 night = new HealthSleepV3();
        night.fall_asleep_year = night.get_up_year = 2026;
        night.fall_asleep_month = night.get_up_month = 3;
        night.fall_asleep_day = 6;
        night.fall_asleep_hour = 23;
        night.get_up_day = 7;
        night.get_up_hour = 7;
        night.total_sleep_time_mins = 480;
        HealthSleepV3Item item = new HealthSleepV3Item();
        item.stage = 2;
        item.duration = 480;
        night.items = new ArrayList<>(Arrays.asList(item));
        return night;
    }

    /** The day's steps and the part of the night after midnight make one activity; the part before it goes to the day before. */
    @Test
    public void stepsAndTheNightAreFiledByDay() {
        // SdkConfig is initialized with the Robolectric application before the device is built.
        SdkConfig.initialize(RuntimeEnvironment.getApplication(), false);
        CW500M watch = new CW500M(SdkDeviceType.CW500M);
        // The fake sends the sport record before the sleep record, both synchronously inside the
        // Completable. The 6th still comes out first, which shows the output is ordered by day
        // rather than by arrival.
        watch.commandManager = new IDOBusinessCommandManager(SdkDeviceType.CW500M) {
            @Override
            public Completable getActivitiesV3(IDOHardwareConnectionManager.OnActivitiesDataV3Listener listener) {
                return Completable.fromAction(() -> {
                    listener.onSportDataV3(steps(7, 4200));
                    listener.onSleepDataV3(nightFromThe6thTo7th());
                });
            }
        };

        // Both filter arguments are null. After ten seconds, timeout turns a stream that never
        // completes into an error.
        List<SdkActivity> days = watch.getAllActivities(new SdkGenericDevice(watch), null, null)
                .toList().timeout(10, TimeUnit.SECONDS).blockingGet();

        // The night's part before midnight creates a day of its own even though no steps were sent
        // for the 6th.
        assertEquals(2, days.size());
        SdkActivity sixth = days.get(0);
        assertEquals(Integer.valueOf(6), sixth.getActivityDay());
        assertEquals(1, sixth.getSleepSessions().size());
        SdkActivity seventh = days.get(1);
        assertEquals(Integer.valueOf(7), seventh.getActivityDay());
        // The 4200 comes from the sport record. The sleep record adds no steps to the daily
        // header.
        assertEquals(Integer.valueOf(4200), seventh.getDailyHeader().getTotalSteps());
        assertEquals(1, seventh.getSleepSessions().size());
    }

    /**
     * Sync converts each day for the upload: a day with its night's sleep measures (which count no
     * steps) becomes the day's activity, the night's measure times in its data stream.
     */
    @Test
    public void aDayWithItsNightIsConvertedForUpload() {
        SdkConfig.initialize(RuntimeEnvironment.getApplication(), false);
        CW500M watch = new CW500M(SdkDeviceType.CW500M);
        watch.commandManager = new IDOBusinessCommandManager(SdkDeviceType.CW500M) {
            @Override
            public Completable getActivitiesV3(IDOHardwareConnectionManager.OnActivitiesDataV3Listener listener) {
                return Completable.fromAction(() -> {
                    listener.onSportDataV3(steps(7, 4200));
                    listener.onSleepDataV3(nightFromThe6thTo7th());
                });
            }
        };
        // Index 1 is the 7th, following the day order shown by the test above.
        SdkActivity seventh = watch.getAllActivities(new SdkGenericDevice(watch), null, null)
                .toList().timeout(10, TimeUnit.SECONDS).blockingGet().get(1);

        // Only convertActivity is used here, so the collaborators passed as null are never reached
        // on this path.
        List<IActivityLinkdata> converted = new ActivityConverter(RuntimeEnvironment.getApplication(), null, new DatabaseUserInfo(),
                new UserDeviceSdk(), null).convertActivity(seventh);

        // Steps and sleep of the same day convert to a single upload item, not one per record
        // kind.
        assertEquals(1, converted.size());
        assertEquals(402, converted.get(0).getSportId());
        // 25200 is 7 × 3600, which lines up with the night's 07:00 get-up hour counted in seconds
        // from the day's start. The second measure follows one second later.
        assertEquals(Arrays.asList(25200L, 25201L), Arrays.asList(converted.get(0).getDatastream().get(0).getElapsedTime(),
                converted.get(0).getDatastream().get(1).getElapsedTime()));
    }
}
