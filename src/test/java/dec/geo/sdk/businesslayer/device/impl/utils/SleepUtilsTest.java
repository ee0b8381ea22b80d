/*
 * Checks that one night of sleep is filed under the calendar days it covers, with a stage that
 * crosses midnight cut at midnight. The night helper builds a March 2026 night whose stages are
 * numbered by their order. The durations helper packs each item as stage × 1000 + minutes, so one
 * list equality checks both the stage and its length. The midnight helper takes the map key from
 * SleepUtils itself, so the expected keys always match what splitSleepByDay produced.
 */
package dec.geo.sdk.businesslayer.device.impl.utils;

import static org.junit.Assert.assertEquals;

import com.vallelia.ble.data.manage.database.HealthSleepV3;
import com.vallelia.ble.data.manage.database.HealthSleepV3Item;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Sync of an IDO watch: a night is filed under the days it covers. */
@RunWith(RobolectricTestRunner.class)
public class SleepUtilsTest {

    /**
     * The stages are numbered 1, 2, 3… in the order the durations are given. Year and month are
     * the same for falling asleep and getting up, so a night can only cross from one March day to
     * the next; minutes stay at their default.
     */
    private static HealthSleepV3 night(int fallAsleepDay, int fallAsleepHour, int getUpDay, int getUpHour, int... durations) {
        HealthSleepV3 night = new HealthSleepV3();
        night.fall_asleep_year = night.get_up_year = 2026;
        night.fall_asleep_month = night.get_up_month = 3;
        night.fall_asleep_day = fallAsleepDay;
        night.fall_asleep_hour = fallAsleepHour;
        night.get_up_day = getUpDay;
        night.get_up_hour = getUpHour;
        night.items = new ArrayList<>();
        for (int i = 0; i < durations.length; i++) {
            HealthSleepV3Item item = new HealthSleepV3Item();
            item.stage = i + 1;
            item.duration = durations[i];
            night.items.add(item);
        }
        return night;
    }

    /**
     * Stage 2 lasting 10 minutes becomes 2010. The packing holds only while each duration stays
     * under 1000 minutes.
     */
    private static List<Integer> durations(List<HealthSleepV3Item> items) {
        List<Integer> durations = new ArrayList<>();
        for (HealthSleepV3Item item : items) {
            durations.add(item.stage * 1000 + item.duration);
        }
        return durations;
    }

    /**
     * Noon lies well inside the day, so the start of the day computed from it is that day's
     * midnight key.
     */
    private static long midnight(int day) {
        return SleepUtils.getTimestampAtStartOfTheDay(LocalDateTime.of(2026, 3, day, 12, 0));
    }

    /** 23:00 to 07:00: the phase running over midnight is cut in two, each part under its own day. */
    @Test
    public void nightOverMidnightIsSplitAtMidnight() {
        // Starting at 23:00, stage 1 runs 50 minutes to 23:50. Stage 2 runs 30 minutes to 00:20,
        // which gives 10 minutes before midnight and 20 after. Stage 3 runs 400 minutes to 07:00,
        // so the night totals 480 minutes.
        Map<Long, List<HealthSleepV3Item>> days = SleepUtils.splitSleepByDay(night(6, 23, 7, 7, 50, 30, 400));

        assertEquals(2, days.size());
        assertEquals(Arrays.asList(1050, 2010), durations(days.get(midnight(6))));
        assertEquals(Arrays.asList(2020, 3400), durations(days.get(midnight(7))));
    }

    @Test
    public void nightWithinOneDayStaysWhole() {
        // 01:00 plus 60 and 180 minutes ends at 05:00, all on the 7th, so no cut is made and only
        // one key exists.
        Map<Long, List<HealthSleepV3Item>> days = SleepUtils.splitSleepByDay(night(7, 1, 7, 5, 60, 180));

        assertEquals(1, days.size());
        assertEquals(Arrays.asList(1060, 2180), durations(days.get(midnight(7))));
    }
}
