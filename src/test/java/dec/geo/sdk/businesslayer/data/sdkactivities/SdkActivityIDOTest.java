/*
 * Converts one stored day of health data and its per-slot items into a daily activity. The test
 * checks that the general session's measures are keyed by seconds, one per item, and checks the
 * daily header's step total.
 */
package dec.geo.sdk.businesslayer.data.sdkactivities;

import static org.junit.Assert.assertEquals;

import com.vallelia.ble.data.manage.database.HealthSport;
import com.vallelia.ble.data.manage.database.HealthSportItem;

import dec.geo.sdk.businesslayer.data.SdkActivityMeasure;

import java.util.Arrays;
import java.util.Date;
import java.util.SortedMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SdkActivityIDOTest {

    /**
     * Item with only its step count set; every other field is left at its default.
     */
    private static HealthSportItem steps(int count) {
        HealthSportItem item = new HealthSportItem();
        item.stepCount = count;
        return item;
    }

    /** Daily steps of an IDO watch: one measure per slot, timeSpace minutes apart, from startTime. */
    @Test
    public void dailyStepsBecomeOneMeasurePerSlot() {
        HealthSport day = new HealthSport();
        day.setDate(new Date(0));
        day.setStartTime(0);
        day.setTimeSpace(15);
        day.totalStepCount = 350;
        day.totalDistance = 240;

        SdkActivityIDO activity = SdkActivityIDO.create(4);
        activity.extract(day, Arrays.asList(steps(100), steps(0), steps(250)));

        SortedMap<Integer, SdkActivityMeasure> measures =
                activity.getGeneralSessions().get(SdkActivityIDO.GENERAL_SESSION_INDEX).getSessionsMeasures();
        // With startTime 0 and 15-minute slots, item i is keyed at i * 15 * 60 seconds, giving 0,
        // 900 and 1800. The zero-step slot still gets a measure.
        assertEquals(Arrays.asList(0, 900, 1800), Arrays.asList(measures.keySet().toArray()));
        assertEquals(Integer.valueOf(100), measures.get(0).getNbOfSteps());
        assertEquals(Integer.valueOf(250), measures.get(1800).getNbOfSteps());
        // 350 equals both totalStepCount and the item sum 100 + 0 + 250, so this check does not
        // show which of the two the total comes from.
        assertEquals(Integer.valueOf(350), activity.getDailyHeader().getTotalSteps());
    }
}
