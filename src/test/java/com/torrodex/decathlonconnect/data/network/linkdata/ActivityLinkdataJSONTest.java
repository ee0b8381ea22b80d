/*
 * Reads activity JSON into ActivityLinkdataJSON and ActivityFullLinkdataJSON and checks the values
 * derived from it. These are ids cut from resource paths, the parsed start date, and the summary,
 * stream and track lists. The tests also check the device matched from a user device list and the
 * fallbacks for an unreadable sport or date. The last test covers the manual-import body written
 * back through the same Gson.
 */
package com.torrodex.decathlonconnect.data.network.linkdata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.torrodex.decathlonconnect.data.model.Sports;

import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.junit.Test;

public class ActivityLinkdataJSONTest {

    private final Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();

    /**
     * dataSummaries maps datatype ids to values (5 distance, 24 duration, 4 heart rate, as the
     * assertions read them); datastream and locations are keyed by elapsed time.
     */
    private static final String ACTIVITY = "{"
            + "\"id\":\"eu2a1\",\"name\":\"Morning run\",\"user\":\"/v2/users/u42\","
            + "\"sport\":\"/v2/sports/121\",\"startdate\":\"2024-03-10T08:30:15+0000\",\"duration\":1800,"
            + "\"userDevice\":\"/v2/user_devices/d1\",\"trackFlag\":true,"
            + "\"dataSummaries\":{\"5\":10000,\"24\":1800,\"4\":142},"
            + "\"datastream\":{\"0\":{\"1\":120,\"5\":0},\"60\":{\"1\":135,\"5\":310}},"
            + "\"locations\":{\"0\":{\"latitude\":50.63,\"longitude\":3.06,\"elevation\":21}}"
            + "}";

    @Test
    public void activityPayloadGivesSummaryStreamTrackAndSport() {
        ActivityLinkdataJSON activity = gson.fromJson(ACTIVITY, ActivityLinkdataJSON.class);

        assertEquals("eu2a1", activity.getId());
        assertEquals("u42", activity.getUserId());
        assertEquals(121, activity.getSportId());
        // The +0000 offset in startdate is applied, so the Date equals that instant whatever the
        // JVM's time zone.
        assertEquals(new Date(1710059415000L), activity.getStartDate());
        assertTrue(activity.hasTrack());

        List<ValueXML> summary = activity.getDataSummary();
        assertEquals(3, summary.size());
        // 10000 m × 3600 / 1800 s gives 20000 meters per hour.
        assertEquals(20000, ActivityXMLMethods.getActivityAverageSpeed(summary));
        assertEquals(142, ActivityXMLMethods.getAverageHeartrate(summary));

        // each nested object's key becomes the time of one measure
        List<MeasureXML> stream = activity.getDatastream();
        assertEquals(2, stream.size());
        // Index 1 is the measure keyed "60"; its entries 1 and 5 give heart rate 135 and distance
        // 310.
        assertEquals(60L, stream.get(1).getElapsedTime());
        assertEquals(135, stream.get(1).getHr());
        assertEquals(310, stream.get(1).getDistance());

        List<LocationXML> track = activity.getTrack();
        assertEquals(1, track.size());
        assertEquals(50.63, track.get(0).getLatitude(), 1e-9);
        assertEquals(21, track.get(0).getElevation());

        // getUserDevice picks the device whose id matches the activity's userDevice path, here d1
        // with serial SN rather than d0.
        List<UserDevice> devices = gson.fromJson("{\"hydra:member\":[{\"id\":\"d0\"},{\"id\":\"d1\",\"serial\":\"SN\"}]}",
                UserDevicesJSON.class).getDevices();
        assertEquals("SN", activity.getUserDevice(devices).getSerial());
    }

    @Test
    public void unknownSportAndUnreadableDateFallBack() {
        ActivityLinkdataJSON activity = gson.fromJson(
                "{\"id\":\"x\",\"sport\":\"/v2/sports/none\",\"startdate\":\"10/03/2024\"}", ActivityLinkdataJSON.class);

        // A sport path whose last segment is not a number gives the code of Sports.Sport.UNKNOWN
        // rather than an exception.
        assertEquals(Sports.Sport.UNKNOWN.getCode(), activity.getSportId());
        // A startdate not in the expected pattern yields the epoch, Date(0), not null.
        assertEquals(new Date(0), activity.getStartDate());
        // With no datastream key the list is empty, not null.
        assertTrue(activity.getDatastream().isEmpty());
        assertFalse(activity.hasLapLength());

        // setSportId rewrites the sport as a full resource path, the reverse of getSportId.
        activity.setSportId(274);
        assertEquals("/v2/sports/274", activity.getSport());
    }

    @Test
    public void anUnreadableDateWrittenBackAsAnImportAlsoFallsBackToTheEpoch() {
        ActivityFullLinkdataJSON downloaded = gson.fromJson(
                "{\"id\":\"x\",\"sport\":\"/v2/sports/121\",\"startdate\":\"10/03/2024\"}", ActivityFullLinkdataJSON.class);

        // toImport with an empty device list still carries over the fallback epoch date.
        assertEquals(new Date(0), downloaded.toImport(Collections.emptyList()).getStartDate());
    }

    @Test
    public void downloadedActivityIsWrittenBackAsAManualImport() {
        ActivityFullLinkdataJSON downloaded = gson.fromJson(ACTIVITY, ActivityFullLinkdataJSON.class);
        List<UserDevice> devices = gson.fromJson(
                "{\"hydra:member\":[{\"id\":\"d1\",\"serial\":\"SN\",\"model\":\"/v2/device_models/12\",\"firmware\":\"/v2/firmwares/7\"}]}",
                UserDevicesJSON.class).getDevices();

        // The import's device block is filled from the device whose id matches userDevice d1:
        // serial becomes sn and the model path is cut to 12.
        IActivityLinkdata toImport = downloaded.toImport(devices);
        // The import is serialized with the same @Expose-only Gson and reparsed, so the assertions
        // check the JSON field names actually sent.
        JsonObject body = JsonParser.parseString(gson.toJson(toImport)).getAsJsonObject();

        assertEquals("/v2/sports/121", body.get("sport").getAsString());
        assertTrue(body.get("manual").getAsBoolean());
        assertEquals("SN", body.getAsJsonObject("device").get("sn").getAsString());
        assertEquals("12", body.getAsJsonObject("device").get("model").getAsString());
        // Numbers come back as doubles after the JSON round trip, so the comparisons use exact
        // doubles.
        assertEquals(10000.0, body.getAsJsonObject("dataSummaries").get("5").getAsDouble(), 0.0);
        assertEquals(135.0, body.getAsJsonObject("datastream").getAsJsonObject("60").get("1").getAsDouble(), 0.0);
        assertEquals(50.63, body.getAsJsonObject("locations").getAsJsonObject("0").get("latitude").getAsDouble(), 1e-9);
    }
}
