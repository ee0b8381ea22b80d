/*
 * Exercises the sleep store singleton, reached after the BLE manager is started with the
 * Robolectric application. Records are saved per device id and date, read back by day, month and
 * year, and deleted by day. The test checks that a second save for the same device and day
 * replaces the first, that devices stay apart, and that a late-evening night stays in its own
 * month.
 */
package com.vallelia.ble.f.health.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.vallelia.ble.BLEManager;
import com.vallelia.ble.common.TimeUtil;
import com.vallelia.ble.data.manage.database.HealthSleep;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The IDO SDK's sleep store over its greenDAO database: one night per device and day, months by date. */
@RunWith(RobolectricTestRunner.class)
public class HealthSleepStoreTest {

    /**
     * Builds a 2026 night whose date is midnight of the given day plus hour hours, so hour 23 on
     * March 31 gives 23:00 on the last day of March. Every other field is the same for every
     * night.
     */
    private static HealthSleep night(int month, int day, int hour, int totalSleepMinutes) {
        return new HealthSleep(null, 0, 2026, month, day, 7, 30, totalSleepMinutes, 2, 3, 1, 200, 180, 80,
                new java.util.Date(TimeUtil.getStartDate(2026, month, day).getTime() + hour * 3_600_000L));
    }

    @Test
    public void aSecondNightOfTheSameDayReplacesTheFirstAndMonthsEndAtTheirLastSecond() {
        BLEManager.onApplicationCreate(RuntimeEnvironment.getApplication());
        HealthSleepStore store = HealthSleepStore.getInstance();

        store.saveRecord(7, night(3, 31, 23, 400));
        // Same device 7 and same day, so the test expects this 420-minute night to replace the
        // 400-minute one rather than add a second record.
        store.saveRecord(7, night(3, 31, 23, 420));
        // Device 8 on the same day is kept as a separate record from device 7.
        store.saveRecord(8, night(3, 31, 23, 300));
        HealthSleep withoutKey = night(3, 31, 23, 10);
        // A freshly built record has a null first field, and the test expects updating it to leave
        // the stored 420 minutes unchanged.
        store.updateRecord(7, withoutKey);

        assertEquals(1, store.findByMonth(7, 2026, 3).size());
        assertEquals(420, store.findByDay(7, 2026, 3, 31).getTotalSleepMinutes());
        assertEquals(80, store.findByDay(7, 2026, 3, 31).getSleepScore());
        assertEquals(300, store.findByDay(8, 2026, 3, 31).getTotalSleepMinutes());
        // The 23:00 night on March 31 counts only in March, not in April.
        assertTrue(store.findByMonth(7, 2026, 4).isEmpty());

        store.deleteByDay(7, 2026, 3, 31);
        // Deleting device 7's only day empties its whole year, while device 8's night is kept.
        assertTrue(store.findByYear(7, 2026).isEmpty());
        assertEquals(1, store.findByYear(8, 2026).size());
    }
}
