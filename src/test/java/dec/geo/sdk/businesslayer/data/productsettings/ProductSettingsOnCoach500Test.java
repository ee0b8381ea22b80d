/*
 * Checks how the settings class reads and writes fields packed into one units byte. The bit ranges
 * come from a static payload map that is set before each test and cleared after, because every
 * instance shares it. Each getter extracts its field from its bit range. Each setter changes only
 * its own range and refuses a value too wide for it, leaving the byte as it was.
 */
package dec.geo.sdk.businesslayer.data.productsettings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import dec.geo.sdk.businesslayer.config.data.ConfigPayloadIdentifier;
import dec.geo.sdk.businesslayer.config.data.ConfigResponsePayload;

import java.util.HashMap;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The units byte of the watch settings: units bit 0, time format bit 1, temperature bits 3 to 4. */
@RunWith(RobolectricTestRunner.class)
public class ProductSettingsOnCoach500Test {

    /**
     * Only the bit range matters to these tests. startBit and endBit are inclusive, so bits(3, 4)
     * covers two bits and holds values 0 to 3.
     */
    private static ConfigResponsePayload bits(int startBit, int endBit) {
        ConfigResponsePayload payload = new ConfigResponsePayload();
        payload.setStartBit(startBit);
        payload.setEndBit(endBit);
        return payload;
    }

    @Before
    public void settingsFrameDescription() {
        HashMap<ConfigPayloadIdentifier, ConfigResponsePayload> payloads = new HashMap<>();
        payloads.put(ConfigPayloadIdentifier.UNITS, bits(0, 0));
        payloads.put(ConfigPayloadIdentifier.TIME_FORMAT, bits(1, 1));
        payloads.put(ConfigPayloadIdentifier.TEMPERATURE_FORMAT, bits(3, 4));
        ProductSettingsOnCoach500.setHmResponsePayloads(payloads);
    }

    @After
    public void forget() {
        ProductSettingsOnCoach500.setHmResponsePayloads(null);
    }

    @Test
    public void settingsByteIsReadSettingBySetting() {
        ProductSettingsOnCoach500 settings = new ProductSettingsOnCoach500();
        // In 0b11001, bit 0 is 1, bit 1 is 0 and bits 3 to 4 are 11, giving units 1, time format 0
        // and temperature 3.
        settings.setUnitsByte(0b11001);

        assertEquals(Integer.valueOf(1), settings.getUnits());
        assertEquals(Integer.valueOf(0), settings.getTimeFormat());
        assertEquals(3, settings.getTemperatureFormat());
    }

    @Test
    public void writingOneSettingKeepsTheOthers() {
        ProductSettingsOnCoach500 settings = new ProductSettingsOnCoach500();
        settings.setUnitsByte(0b00001);

        // Starting from 0b00001, temperature 2 (binary 10) lands in bits 3 to 4 and time format 1
        // in bit 1. The result is 0b10011, with bit 0 kept.
        settings.setTemperatureFormat(2);
        assertTrue(settings.setTimeFormat(1));

        assertEquals(Integer.valueOf(0b10011), settings.getUnitsByte());
    }

    @Test
    public void valueWiderThanItsBitsIsRefused() {
        ProductSettingsOnCoach500 settings = new ProductSettingsOnCoach500();
        settings.setUnitsByte(0b00001);

        // 2 needs two bits but time format has one, so the setter returns false. The temperature
        // setter refuses 4, which needs three bits, by throwing instead.
        assertFalse(settings.setTimeFormat(2));
        assertThrows(IllegalArgumentException.class, () -> settings.setTemperatureFormat(4));
        // Neither refused write changed the byte.
        assertEquals(Integer.valueOf(0b00001), settings.getUnitsByte());
    }
}
