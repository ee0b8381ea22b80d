/*
 * Checks that ActivitySummaryParser.toActivity reads the summary values straight from an
 * activity's dataSummaries. The datastream, keyed by seconds, becomes laps of records. The
 * activity helper parses JSON with Gson and fills only the fields marked @Expose. Only the
 * datastream changes between tests. Each record holds the rise of the cumulative distance (5) and
 * steps (29) since the previous measure, and a measure with a lap mark ends the current lap.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.GsonBuilder;
import com.torrodex.decathlonconnect.data.network.linkdata.ActivityLinkdataJSON;

import java.util.List;

import org.junit.Test;

public class ActivitySummaryParserTest {

    /**
     * The summary carries distance 10000, steps 1500, speed 4000, cadence 165 and calories 412.
     */
    private static ActivityLinkdataJSON activity(String datastream) {
        return new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create().fromJson("{"
                + "\"id\":\"a1\",\"sport\":\"/v2/sports/121\",\"startdate\":\"2024-03-10T08:30:15+0000\","
                + "\"dataSummaries\":{\"5\":10000,\"29\":1500,\"9\":4000,\"13\":165,\"23\":412},"
                + "\"datastream\":" + datastream + "}", ActivityLinkdataJSON.class);
    }

    @Test
    public void summaryAndLapsComeFromTheLinkdata() {
        // cumulative distance (5) and steps (29); the second measure carries a lap mark (20)
        ActivitySummary summary = ActivitySummaryParser.toActivity(activity(
                "{\"0\":{\"5\":0,\"29\":0},\"60\":{\"5\":200,\"29\":100,\"20\":1},\"120\":{\"5\":450,\"29\":180}}"));

        assertEquals("a1", summary.getActivityId());
        assertEquals(121, summary.getSportId());
        assertEquals(10000, summary.getDistance());
        assertEquals(1500, summary.getStepsNumber());
        // calories are datatype 23 (13 is the average step cadence)
        assertEquals(412, summary.getCalories());
        assertEquals(165f, summary.averageStepCadence, 0f);
        // The average speed is the summary's 4000 as given, not derived from the datastream.
        assertEquals(4000f, summary.getAverageSpeed(), 0f);

        List<MeasureEntry> laps = summary.getLaps();
        // The lap mark at second 60 closes the first lap after that measure. Measures 0 and 60
        // form lap one, and measure 120 forms lap two.
        assertEquals(2, laps.size());
        assertEquals(2, laps.get(0).getRecords().size());
        assertEquals(1, laps.get(1).getRecords().size());
        // The point count covers all three measures across both laps.
        assertEquals(3, summary.getPointCount());

        // each record holds the rise over the running totals
        MeasureRecord second = laps.get(0).getRecords().get(1);
        MeasureRecord third = laps.get(1).getRecords().get(0);
        // 200 − 0 = 200 metres, and the steps rise by 100 − 0 = 100.
        assertEquals(200.0, second.getDistance(), 0.0);
        assertEquals(100, second.getDeltaValue());
        assertTrue(second.isLapBoundary());
        // From the mark at 60 to second 120: 450 − 200 = 250 metres and 180 − 100 = 80 steps, over
        // 120 − 60 = 60 seconds.
        assertEquals(250.0, third.getDistance(), 0.0);
        assertEquals(80, third.getDeltaValue());
        assertEquals(60, third.getEndTime() - third.getStartTime());
    }

    @Test
    public void counterResetsGiveNoNegativeRise() {
        // Distance falls from 300 to 100 and steps from 50 to 10, as happens when the device's
        // counters restart.
        ActivitySummary summary = ActivitySummaryParser.toActivity(activity(
                "{\"0\":{\"5\":300,\"29\":50},\"60\":{\"5\":100,\"29\":10}}"));

        MeasureRecord afterReset = summary.getLaps().get(0).getRecords().get(1);
        // The rise is kept at 0, not the −200 metres and −40 steps a plain subtraction would give.
        assertEquals(0.0, afterReset.getDistance(), 0.0);
        assertEquals(0, afterReset.getDeltaValue());
    }
}
