/*
 * Checks zone bounds computed from heart-rate and power settings against worked numbers, with
 * percent mode off so that bounds come back as absolute values.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.torrodex.decathlonconnect.utils.heartrate.HeartrateZone;
import com.torrodex.decathlonconnect.utils.power.PowerZone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TrainingZonesTest {

    @Test
    public void heartRateZonesSpreadTheDefaultPercentagesBetweenRestAndMax() {
        HeartrateZoneSettings zones = new HeartrateZoneSettings();
        zones.setMinHeartrate(60);
        zones.setMaxHeartrate(175);
        zones.setPercentMode(false);

        // Bound = 60 + p × 115, rounded half up: 60 % gives 129, 70 % gives 140.5 and so 141, and
        // 90 % gives 163.5 and so 164.
        assertArrayEquals(new int[]{60, 129, 141, 152, 164, 175}, zones.getZoneValues());
        assertEquals(129, zones.getZoneMin(HeartrateZone.FAT_BURN));
        assertEquals(141, zones.getZoneMax(HeartrateZone.FAT_BURN));
        // The zone bounds follow a new max heart rate without reloading.
        zones.setMaxHeartrate(200);
        // HARD is the top zone, and its max is the max heart rate itself.
        assertEquals(200, zones.getZoneMax(HeartrateZone.HARD));
    }

    @Test
    public void loadedIntensitiesAreDefaultOnlyWhenTheyEqualTheDefaults() {
        HeartrateZoneSettings zones = new HeartrateZoneSettings();
        zones.load(new int[]{0, 60, 70, 80, 90, 100});
        // This array equals the defaults, as the 60, 70, 80, 90 and 100 % bounds of the first test
        // show.
        assertTrue(zones.isDefault());

        zones.load(new int[]{0, 50, 65, 80, 90, 100});
        assertFalse(zones.isDefault());
        // 50 % of the 60..175 range
        assertEquals(118, zones.getZoneValues()[1]);
    }

    @Test
    public void powerZonesAreTheDefaultPercentagesOfTheFtp() {
        PowerZoneSet zones = new PowerZoneSet();
        zones.setFtp(200);
        zones.setPercentMode(false);

        // Bounds are shares of the FTP: 152 / 200 = 76 %, 182 / 200 = 91 %, and VERY_HARD tops out
        // at 400, twice the FTP.
        assertEquals(152, zones.getZoneMin(PowerZone.STEADY));
        assertEquals(182, zones.getZoneMax(PowerZone.STEADY));
        assertEquals(400, zones.getZoneMax(PowerZone.VERY_HARD));
    }
}
