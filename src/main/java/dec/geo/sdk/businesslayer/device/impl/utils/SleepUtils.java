/*
 * Splits one night of watch sleep data into per-day stage lists keyed by local midnight.
 * splitSleepByDay walks the record's stages in order from the fall-asleep time, cuts any stage
 * that crosses midnight into two parts, and keys each day with getTimestampAtStartOfTheDay.
 * isHealthSleepV3ObjectValid is a separate check on the record's dates, item list and total.
 */
package dec.geo.sdk.businesslayer.device.impl.utils;

import com.vallelia.ble.data.manage.database.HealthSleepV3;
import com.vallelia.ble.data.manage.database.HealthSleepV3Item;

import dec.geo.sdk.utils.logger.SdkLog;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SleepUtils {
    private static final String TAG = "SleepUtils";

    private SleepUtils() {
        throw new IllegalStateException("Static class");
    }

    /**
     * Drops the time of day and returns local midnight of that date in epoch milliseconds, using
     * the JVM's default zone, so the same date gives different keys under different zones.
     */
    public static long getTimestampAtStartOfTheDay(LocalDateTime localDateTime) {
        return LocalDate.from(localDateTime).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    public static boolean isHealthSleepV3ObjectValid(HealthSleepV3 healthSleepV3) {
        // Hours and minutes are not checked, since zero is a legal value for both; a null items
        // list, any zero date part or a zero total fails.
        return healthSleepV3.items != null
                && healthSleepV3.fall_asleep_day != 0 && healthSleepV3.fall_asleep_month != 0 && healthSleepV3.fall_asleep_year != 0
                && healthSleepV3.get_up_day != 0 && healthSleepV3.get_up_month != 0 && healthSleepV3.get_up_year != 0
                && healthSleepV3.total_sleep_time_mins != 0;
    }

    public static Map<Long, List<HealthSleepV3Item>> splitSleepByDay(HealthSleepV3 healthSleepV3) {
        Map<Long, List<HealthSleepV3Item>> map = new HashMap<>();

        LocalDateTime localDateTimeStart = LocalDateTime.of(healthSleepV3.fall_asleep_year
                , healthSleepV3.fall_asleep_month
                , healthSleepV3.fall_asleep_day
                , healthSleepV3.fall_asleep_hour
                , healthSleepV3.fall_asleep_minte
                , 0);

        LocalDateTime localDateTimeEnd = LocalDateTime.of(healthSleepV3.get_up_year
                , healthSleepV3.get_up_month
                , healthSleepV3.get_up_day
                , healthSleepV3.get_up_hour
                , healthSleepV3.get_up_minte
                , 0);

        List<List<HealthSleepV3Item>> listByDay = new ArrayList<>();

        int cursor = 0;
        listByDay.add(new ArrayList<>());
        // Only the day of month is compared, so a second list exists only when fall-asleep and
        // get-up land on different dates.
        if (localDateTimeEnd.getDayOfMonth() != localDateTimeStart.getDayOfMonth()) {
            SdkLog.d(TAG, "Night is on two different days");
            listByDay.add(new ArrayList<>());
        }

        // Items store only durations, so each stage's start time is found by adding the durations
        // of the stages before it to the fall-asleep time.
        LocalDateTime currentDate = localDateTimeStart;

        for (HealthSleepV3Item item : healthSleepV3.items) {

            LocalDateTime localDateTimeStartItem = currentDate;
            LocalDateTime localDateTimeEndItem = currentDate.plusMinutes(item.duration);

            if (localDateTimeEndItem.getDayOfMonth() != localDateTimeStartItem.getDayOfMonth()) {

                // Example: a 60-minute stage from 23:30 ends at 00:30; midnight is 00:00 of the
                // end date, durationDay1 is the 30 minutes after it and durationDay2 the 30 before
                // it.
                LocalDateTime midnightBetweenDates = LocalDateTime.of(LocalDate.from(localDateTimeEndItem), LocalTime.MIDNIGHT);

                long durationDay1 = ChronoUnit.MINUTES.between(midnightBetweenDates, localDateTimeEndItem);

                long durationDay2 = (long) item.duration - durationDay1;
                // The part before midnight stays in the current list and the part after goes into
                // the next one; a zero part is dropped, so a stage ending exactly at 00:00 adds
                // only durationDay2, and later stages go to the next list.
                if (durationDay2 > 0) {
                    HealthSleepV3Item item2 = new HealthSleepV3Item();
                    item2.duration = (int) durationDay2;
                    item2.stage = item.stage;
                    listByDay.get(cursor).add(item2);
                }

                if (durationDay1 > 0) {
                    HealthSleepV3Item item1 = new HealthSleepV3Item();
                    item1.duration = (int) durationDay1;
                    item1.stage = item.stage;
                    listByDay.get(cursor + 1).add(item1);
                }

                cursor++;
                SdkLog.d(TAG, "split period " + durationDay2 + " / " + durationDay1);
            } else {
                listByDay.get(cursor).add(item);
            }

            currentDate = localDateTimeEndItem;
        }

        map.put(getTimestampAtStartOfTheDay(localDateTimeStart), listByDay.get(0));
        // The first day is always put, even with an empty list; the second day gets an entry only
        // if some stage time fell after midnight.
        if (listByDay.size() > 1 && !listByDay.get(1).isEmpty()) {
            map.put(getTimestampAtStartOfTheDay(localDateTimeEnd), listByDay.get(1));
        }

        return map;
    }
}
