/*
 * Adds one idle measure to one on-coach session list and checks that a second list, created
 * afterwards, still starts empty.
 */
package dec.geo.sdk.businesslayer.data;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import dec.geo.sdk.businesslayer.config.data.ConfigPayloadIdentifier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** On-coach activity read: each activity gathers its own idle measures. */
@RunWith(RobolectricTestRunner.class)
public class SdkIdleSessionsOnCoachTest {

    @Test
    public void aSecondActivityLeavesTheFirstOnesIdleMeasures() {
        SdkActivityMeasureOnCoach idle = new SdkActivityMeasureOnCoach();
        idle.addValue(ConfigPayloadIdentifier.STOP_WATCH, 60);
        idle.addValue(ConfigPayloadIdentifier.FLAGS, 2);

        SdkIdleSessionsOnCoach first = new SdkIdleSessionsOnCoach();
        first.addNewMeasure(idle);
        // The second list is created only after the first has received a measure, so any state
        // shared between instances would appear here.
        SdkIdleSessionsOnCoach second = new SdkIdleSessionsOnCoach();

        // The first list is non-empty and the second empty, showing that the two instances do not
        // share their measures.
        assertFalse(first.isEmpty());
        assertTrue(second.isEmpty());
    }
}
