/*
 * Builds the sleep-stage section with no arguments and compares the title resource ids of its
 * items, in the order getItems yields them, with a fixed list of five.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import com.torrodex.decathlonconnect.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The sleep "more info" dialog of the night details: with the CW500 watches listed, REM and awake
 * come in between the fixed stages, in display order.
 */
@RunWith(RobolectricTestRunner.class)
public class SleepStageSectionTest {

    @Test
    public void stagesAreExplainedInDisplayOrderWithRemAndAwake() {
        List<Integer> titles = new ArrayList<>();
        for (ExpandableListItem item : new SleepStageSection().getItems()) {
            titles.add(item.getTitleResId());
        }

        // List equality checks count and order together: a sixth item, a missing one, or deep
        // swapped with REM all fail.
        assertEquals(Arrays.asList(R.string.sleep_main_stages, R.string.sleep_main_light, R.string.sleep_main_rem,
                R.string.sleep_main_deep, R.string.sleep_main_awake), titles);
    }
}
