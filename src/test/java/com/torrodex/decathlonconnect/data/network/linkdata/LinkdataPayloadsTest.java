/*
 * Parses the smaller API payloads with the @Expose-only Gson and checks the values derived from
 * them. These are user devices read from a hydra:member collection and the equality rule for
 * devices. The tests also check the datatype id taken from a measure's path and MeasureXML's typed
 * access to its ValueXML list.
 */
package com.torrodex.decathlonconnect.data.network.linkdata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class LinkdataPayloadsTest {

    private final Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();

    @Test
    public void userDevicesAreReadFromAHydraCollection() {
        String json = "{\"hydra:member\":["
                + "{\"id\":\"d1\",\"serial\":\"SN1\",\"model\":\"/v2/device_models/12\",\"firmware\":\"/v2/firmwares/7\",\"ownership\":1},"
                + "{\"id\":\"d2\",\"serial\":\"SN2\"}],"
                + "\"hydra:view\":{\"hydra:next\":\"/v2/user_devices?page=2\"}}";

        UserDevicesJSON response = gson.fromJson(json, UserDevicesJSON.class);

        List<UserDevice> devices = response.getDevices();
        assertEquals(2, devices.size());
        // Model and firmware arrive as resource paths and are returned as their last segment, 12
        // and 7.
        assertEquals("12", devices.get(0).getModel());
        assertEquals("7", devices.get(0).getFirmware());
        assertEquals(1, devices.get(0).getOwnership());
        // missing links read as empty strings
        assertEquals("", devices.get(1).getModel());
        assertEquals("", devices.get(1).getFirmware());
    }

    @Test
    public void sameDeviceIgnoresFirmwareButNotSerial() {
        UserDevice a = gson.fromJson("{\"id\":\"d1\",\"serial\":\"SN1\",\"model\":\"/v2/device_models/12\",\"firmware\":\"/v2/firmwares/7\"}", UserDevice.class);
        UserDevice b = gson.fromJson("{\"id\":\"d1\",\"serial\":\"SN1\",\"model\":\"12\",\"firmware\":\"/v2/firmwares/8\"}", UserDevice.class);
        UserDevice c = gson.fromJson("{\"id\":\"d1\",\"serial\":\"SN2\",\"model\":\"12\"}", UserDevice.class);

        // a and b are equal although the model is once a path and once a bare id and the firmware
        // differs; equal devices must hash alike for sets and maps.
        assertEquals(a, b);
        assertEquals(a.hashCode(), b.hashCode());
        // A different serial alone makes c unequal.
        assertNotEquals(a, c);
    }

    @Test
    public void measureDatatypeIdIsTheLastPathSegmentOrZero() {
        UserMeasureJSON measure = gson.fromJson("{\"datatype\":\"/v2/datatypes/23\",\"value\":512.5}", UserMeasureJSON.class);
        assertEquals(23, measure.getDatatypeId());
        assertEquals(512.5f, measure.getValue(), 0f);

        // A last segment that is not a number, or no datatype at all, gives 0 instead of throwing.
        measure.setDatatype("/v2/datatypes/calories");
        assertEquals(0, measure.getDatatypeId());
        measure.setDatatype(null);
        assertEquals(0, measure.getDatatypeId());
    }

    @Test
    public void measureValuesAreReadByDatatypeWithDefaults() {
        MeasureXML measure = new MeasureXML(30L, Arrays.asList(
                new ValueXML(5, "1200"), new ValueXML(6, "10.5"), new ValueXML(29, "abc")));

        assertEquals(1200, measure.getDistance());
        // Speed keeps the fraction 10.5, while distance is read as a whole number.
        assertEquals(10.5f, measure.getSpeed(), 0f);
        // unparsable steps fall back to 0, a missing heart rate to -1
        assertEquals(0, measure.getStepsNumber());
        assertEquals(-1, measure.getHr());
        assertFalse(measure.isPause());

        measure.setHr(142);
        measure.setDistance(1300);
        assertEquals(142, measure.getHr());
        assertEquals(1300, measure.getDistance());
        // Setting heart rate added a value for id 1 while setting distance replaced the id 5
        // value, so three values became four.
        assertEquals(4, measure.getValues().size());

        measure.setPause(0);
        assertTrue(measure.isPause());
    }
}
