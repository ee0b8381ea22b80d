package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.torrodex.decathlonconnect.data.network.linkdata.ActivityLinkdataJSON;
import com.torrodex.decathlonconnect.data.network.linkdata.IActivityLinkdata;
import com.torrodex.decathlonconnect.data.network.linkdata.ValueXML;

import kotlin.Pair;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

/**
 * The heart rate of the last days: the mean of each day's lowest heart rate and of each day's
 * highest, with days that recorded none left out.
 */
@RunWith(RobolectricTestRunner.class)
public class ActivitySummaryLoaderTest {

    private final ActivitySummaryLoader loader = new ActivitySummaryLoader(
            new ActivityRepository(null, null, null, null, null), new LinkdataRepository(null, null, null, null));

    @Test
    public void theWeekAveragesEachDaysLowestAndHighestHeartRate() {
        List<IActivityLinkdata> activities = Arrays.asList(
                activity("2020-01-05T10:00:00+00:00", "50", "150"),
                activity("2020-01-06T10:00:00+00:00", "56", "140"),
                // No heart rate recorded: this day counts for neither mean.
                activity("2020-01-07T10:00:00+00:00", "0", "0"));

        Pair<Float, Float> averages = loader.computeAverages(loader.toIntegerLists(loader.countByDate(activities)));

        assertEquals(53f, averages.getFirst(), 0f);
        assertEquals(145f, averages.getSecond(), 0f);
    }

    /** A week whose activities recorded no heart rate gives no summary, so the card shows no data. */
    @Test
    public void aWeekWithoutHeartRateGivesNoSummary() {
        List<IActivityLinkdata> activities = Arrays.asList(activity("2020-01-05T10:00:00+00:00", "0", "0"));

        assertNull(loader.toSummaryObservable(loader.computeAverages(loader.toIntegerLists(loader.countByDate(activities)))).blockingGet());
    }

    private static ActivityLinkdataJSON activity(String start, String lowest, String highest) {
        ActivityLinkdataJSON activity = new ActivityLinkdataJSON();
        activity.setStartDateString(start);
        activity.setDataSummary(Arrays.asList(new ValueXML(2, lowest), new ValueXML(3, highest)));
        return activity;
    }
}
