/*
 * Exercises SettingZonesPresenter through a hand-written view that records the last values the
 * presenter pushed to it. Each test attaches the recorder, hands in heart-rate or power zone
 * settings, opens a picker by field ordinal, and then replays a choice through the listener the
 * presenter gave the view, reading the new values back from the recorder. The expected heart-rate
 * values follow min + intensity × (max − min).
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.torrodex.decathlonconnect.screens.settings.zones.ZonesType;
import com.torrodex.decathlonconnect.utils.heartrate.HeartrateZoneField;
import com.torrodex.decathlonconnect.utils.power.PowerZoneField;
import com.torrodex.decathlonconnect.views.picker.NumberPickerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SettingZonesPresenterTest {

    /**
     * Keeps only the latest call of each kind. The arrays are cloned so the record keeps what was
     * shown at that call, even if the passed arrays change afterwards.
     */
    static class ScreenRecord implements SettingZonesContractView {
        int[] shownValues;
        int[] shownIntensities;
        String[] pickerValues;
        int pickerIndex;
        NumberPickerView.OnValueChangeListener pickerListener;
        boolean returned;
        boolean cancelled;

        public void showHeartrateZones(int[] heartrates, int[] intensities) {
            shownValues = heartrates.clone();
            shownIntensities = intensities.clone();
        }

        public void showPowerZones(int[] powers, int[] intensities) {
            shownValues = powers.clone();
            shownIntensities = intensities.clone();
        }

        /**
         * The listener is kept so the test can act as the user turning the picker. The index is
         * the starting position within values.
         */
        public void showValuePicker(String[] values, int index, NumberPickerView.OnValueChangeListener listener) {
            pickerValues = values;
            pickerIndex = index;
            pickerListener = listener;
        }

        public void returnZonesResult() {
            returned = true;
        }

        public void onCancelled() {
            cancelled = true;
        }

        public void onErrorRetry() {
        }

        public void onRetryLoad() {
        }
    }

    /**
     * A bare picker, passed as the source argument of the listener.
     */
    private static NumberPickerView picker() {
        return new NumberPickerView(RuntimeEnvironment.getApplication(), null);
    }

    /**
     * Absolute (non-percent) heart-rate settings from 60 bpm up to max; the 60 is also the lowest
     * value shown.
     */
    private static HeartrateZoneSettings zonesFromMaxHeartRate(int max) {
        HeartrateZoneSettings zones = new HeartrateZoneSettings();
        zones.setMinHeartrate(60);
        zones.setMaxHeartrate(max);
        zones.setPercentMode(false);
        return zones;
    }

    @Test
    public void pickedIntensityMovesTheHeartRateAndDoneHandsTheZonesBack() {
        SettingZonesPresenter presenter = new SettingZonesPresenter();
        ScreenRecord screen = new ScreenRecord();
        presenter.attachView(screen);
        presenter.onHeartrateZonesSet(zonesFromMaxHeartRate(190));

        assertEquals(ZonesType.HR, presenter.getZonesType());
        // A 60 to 190 range spans 130 bpm, so 60% gives 60 + 78 = 138 and 90% gives 60 + 117 =
        // 177.
        assertArrayEquals(new int[]{60, 138, 151, 164, 177, 190}, screen.shownValues);
        assertArrayEquals(new int[]{0, 60, 70, 80, 90, 100}, screen.shownIntensities);

        // The fat-burn intensity picker runs from one above warm-up (1) to one below endurance (69).
        presenter.onHeartrateZoneIntensityClicked(HeartrateZoneField.WARM_UP_MAX_FAT_BURN_MIN.ordinal());
        assertEquals("1", screen.pickerValues[0]);
        assertEquals("69", screen.pickerValues[screen.pickerValues.length - 1]);
        // Index 59 of a list that starts at 1 is 60, the current fat-burn intensity.
        assertEquals(59, screen.pickerIndex);

        // Moving to index 49 picks 50%, so the boundary becomes 60 + 0.5 × 130 = 125 and the
        // screen is redrawn with it.
        screen.pickerListener.onValueChange(picker(), 59, 49);
        assertEquals(50, screen.shownIntensities[1]);
        assertEquals(125, screen.shownValues[1]);
        assertTrue(presenter.isDataChanged());

        // An edit was made, so done hands the zones back, and the zone values now carry the edited
        // 125.
        presenter.onDoneClicked();
        assertTrue(screen.returned);
        assertEquals(125, presenter.getZonesProperty().getZoneValues()[1]);
    }

    @Test
    public void doneWithoutAnEditClosesWithoutResult() {
        SettingZonesPresenter presenter = new SettingZonesPresenter();
        ScreenRecord screen = new ScreenRecord();
        presenter.attachView(screen);
        presenter.onHeartrateZonesSet(zonesFromMaxHeartRate(175));

        // With no edit, isDataChanged stays false, so done cancels instead of returning zones.
        presenter.onDoneClicked();

        assertTrue(screen.cancelled);
        assertFalse(screen.returned);
    }

    @Test
    public void heartRatePickerKeepsTheFieldBetweenItsNeighbours() {
        SettingZonesPresenter presenter = new SettingZonesPresenter();
        ScreenRecord screen = new ScreenRecord();
        presenter.attachView(screen);
        // A max of 175 leaves a 115 bpm span, so 60% is 129 and 80% is 152, the neighbours named
        // below.
        presenter.onHeartrateZonesSet(zonesFromMaxHeartRate(175));

        presenter.onHeartrateZoneValueClicked(HeartrateZoneField.FAT_BURN_MAX_ENDURANCE_MIN.ordinal());
        // between one above fat-burn (129 + 1), so the fat-burn zone never ends where it starts, and
        // one below endurance (152 - 1)
        assertEquals("130", screen.pickerValues[0]);
        assertEquals("151", screen.pickerValues[screen.pickerValues.length - 1]);

        // Index 6 counted from 130 is 136 bpm, and (136 − 60) / 115 ≈ 66.1%, which is shown as 66.
        screen.pickerListener.onValueChange(picker(), 0, 6);
        assertEquals(136, screen.shownValues[2]);
        assertEquals(66, screen.shownIntensities[2]);
    }

    @Test
    public void powerZonesShowTheirPercentagesAndAPickedPowerMovesItsPercentage() {
        SettingZonesPresenter presenter = new SettingZonesPresenter();
        ScreenRecord screen = new ScreenRecord();
        presenter.attachView(screen);
        PowerZoneSet zones = new PowerZoneSet();
        zones.setFtp(200);
        zones.setPercentMode(false);
        presenter.onPowerZonesSet(zones);

        // With an FTP of 200, the second boundary is 76% of 200 = 152 W and the top one is 200% =
        // 400 W.
        assertArrayEquals(new int[]{0, 152, 182, 211, 242, 400}, screen.shownValues);
        assertArrayEquals(new int[]{0, 76, 91, 106, 121, 200}, screen.shownIntensities);

        // The steady power picker runs from one above easy (0 + 1) to one below brisk (182 - 1) watts.
        presenter.onPowerZoneValueClicked(PowerZoneField.STEADY_MIN.ordinal());
        assertEquals("1", screen.pickerValues[0]);
        assertEquals("181", screen.pickerValues[screen.pickerValues.length - 1]);
        // The list starts at 1 W, so index 151 is the current 152 W.
        assertEquals(151, screen.pickerIndex);

        // Index 159 is 160 W, which is 160 / 200 = 80% of FTP.
        screen.pickerListener.onValueChange(picker(), 151, 159);
        assertEquals(160, screen.shownValues[1]);
        assertEquals(80, screen.shownIntensities[1]);
    }
}
