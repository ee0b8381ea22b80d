/*
 * Fills an on-coach measure with a stop-watch value and a flags value, copies it into a new
 * measure, and checks that the copy has the same stop watch, activity type and stored map entry.
 */
package dec.geo.sdk.businesslayer.data;

import static org.junit.Assert.assertEquals;

import dec.geo.sdk.businesslayer.config.data.ConfigPayloadIdentifier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** On-coach activity read: a measure built from the watch's stop watch, steps and flags. */
@RunWith(RobolectricTestRunner.class)
public class SdkActivityMeasureOnCoachTest {

    @Test
    public void copiedMeasureKeepsTheStopWatchAndActivityType() {
        SdkActivityMeasureOnCoach read = new SdkActivityMeasureOnCoach();
        read.addValue(ConfigPayloadIdentifier.STOP_WATCH, 120);
        // With flags set to 2, the test expects the copy to report ONCOACH_IDLE.
        read.addValue(ConfigPayloadIdentifier.FLAGS, 2);

        SdkActivityMeasureOnCoach copy = new SdkActivityMeasureOnCoach();
        copy.copyMeasure(read);

        assertEquals(Integer.valueOf(120), copy.getStopWatch());
        assertEquals(SdkActivityType.ONCOACH_IDLE, copy.getActivityType());
        // The first value map is keyed by the identifier's enum name, so STOP_WATCH should map to
        // the 120 that was added.
        assertEquals(120, copy.getMapValues(0).get(ConfigPayloadIdentifier.STOP_WATCH.name()));
    }
}
