/*
 * Exercises three static steps of DailyHeartRateRepository on hand-built activities. The first
 * picks a day's activities, the second merges a sport activity's readings into the daily stream,
 * and the third reduces slots of time-weighted readings to a day summary. The activity builder
 * turns pairs of elapsed seconds and heart rate into a datastream, so each test states its
 * readings inline.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.torrodex.decathlonconnect.data.network.linkdata.ActivityFullLinkdataJSON;
import com.torrodex.decathlonconnect.data.network.linkdata.ActivityLinkdataJSON;
import com.torrodex.decathlonconnect.data.network.linkdata.MeasureXML;

import kotlin.Pair;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * The heart rate of a day: which activities make it, how a sport activity's readings replace the
 * daily ones, and the time-weighted mean with its lowest and highest values.
 */
@RunWith(RobolectricTestRunner.class)
public class DailyHeartRateRepositoryTest {

    /**
     * The nested LinkdataRepository gets null collaborators; the tests only pass this instance
     * into static helpers and never fetch through it.
     */
    private final DailyHeartRateRepository repository = new DailyHeartRateRepository(new LinkdataRepository(null, null, null, null));

    @Test
    public void aSportActivityReplacesTheDailyReadingsOverItsWholeSpan() {
        Date dayStart = DateConversions.toDate(LocalDate.of(2026, 3, 2));
        // Daily readings sit at 0, 600 and 1200 s with heart rates 60, 62 and 64.
        ActivityFullLinkdataJSON daily = activity(dayStart, 86400, 402, new long[][]{{0, 60}, {600, 62}, {1200, 64}});
        // The sport activity runs from 500 s to 1300 s after the day's start.
        ActivityFullLinkdataJSON sport = activity(new Date(dayStart.getTime() + 500_000), 800, 121, new long[][]{{0, 140}, {400, 150}});

        // The sport span covers 500 to 1300 s, so the daily readings at 600 and 1200 s are
        // dropped. The sport's readings shift by its 500 s offset to 500 and 900 s, which leaves
        // the keys 0, 500 and 900 in ascending order.
        Map<?, ?> merged = DailyHeartRateRepository.mergeDailyHeartRates(daily, repository, Collections.singletonList(sport));

        assertEquals(Arrays.asList(0L, 500L, 900L), new ArrayList<>(merged.keySet()));
        assertEquals(60, ((HeartRateSample) merged.get(0L)).getHeartRate());
        assertEquals(140, ((HeartRateSample) merged.get(500L)).getHeartRate());
        // Merged samples keep their source activity, so the 900 s entry points at the sport
        // activity.
        assertEquals(sport, ((HeartRateSample) merged.get(900L)).getActivity());
    }

    @Test
    public void theMeanIsWeightedByTimeAndAnEmptyDayGivesZeros() {
        // Each list is one slot of duration and sample pairs, the number being the seconds that
        // sample lasted; this slot adds up to 1800 s.
        List<Pair<Long, HeartRateSample>> firstHalfHour = Arrays.asList(new Pair<>(1200L, new HeartRateSample(60, null)), new Pair<>(600L, new HeartRateSample(120, null)));
        List<Pair<Long, HeartRateSample>> secondHalfHour = Collections.singletonList(new Pair<>(1800L, new HeartRateSample(90, null)));

        WeightedHeartRateData day = DailyHeartRateRepository.computeWeightedMean(repository, new List[]{firstHalfHour, secondHalfHour});

        // (60 x 1200 + 120 x 600 + 90 x 1800) / 3600 = 85
        assertEquals(85, day.getMeanHeartRate());
        assertEquals(60, day.getMinHeartRate());
        assertEquals(120, day.getMaxHeartRate());
        // The first slot's own mean is (60 x 1200 + 120 x 600) / 1800 = 80, which becomes its
        // sample; min and max come from the raw readings, not from the slot means.
        assertEquals(80, day.getSamples().get(0).getHeartRate());

        // A single empty slot has no time to divide by, and every value comes back as 0 instead of
        // an exception.
        WeightedHeartRateData empty = DailyHeartRateRepository.computeWeightedMean(repository, new List[]{new ArrayList<>()});
        assertEquals(0, empty.getMeanHeartRate());
        assertEquals(0, empty.getMinHeartRate());
        assertEquals(0, empty.getMaxHeartRate());
    }

    @Test
    public void theDayTakesItsDailyActivityAndTheOverlappingSportsThatRecordedHeartRate() {
        LocalDate day = LocalDate.of(2026, 3, 2);
        Date dayStart = DateConversions.toDate(day);
        // The daily activity starts at midnight and lasts the whole day, with sport id 402.
        ActivityLinkdataJSON daily = activity(dayStart, 86400, 402, new long[0][]);
        // Starts 30 minutes before the day and runs one hour, so its second half lies inside the
        // day.
        ActivityLinkdataJSON lateRun = activity(new Date(dayStart.getTime() - 1800_000), 3600, 121, new long[0][]);
        lateRun.setAvailableDatatypes(Arrays.asList(1, 5));
        // Lies fully inside the day but lists only datatype 5, while the kept run also lists 1;
        // that difference alone keeps the walk out.
        ActivityLinkdataJSON walkWithoutHeartRate = activity(new Date(dayStart.getTime() + 3600_000), 600, 113, new long[0][]);
        walkWithoutHeartRate.setAvailableDatatypes(Collections.singletonList(5));

        // The daily activity sits in the middle of the input; it still comes back first in the
        // pair, and the second part lists the qualifying sports.
        Pair<?, ?> selected = DailyHeartRateRepository.selectDayActivity(day, Arrays.asList(lateRun, daily, walkWithoutHeartRate));

        assertEquals(daily, selected.getFirst());
        assertEquals(Collections.singletonList(lateRun), selected.getSecond());
        // Without a daily activity the whole selection is null, even though an overlapping sport
        // exists.
        assertNull(DailyHeartRateRepository.selectDayActivity(day, Collections.singletonList(lateRun)));
    }

    /**
     * Builds a full activity from a start, a duration in seconds, a sport id and pairs of elapsed
     * seconds and heart rate; an empty array gives an empty datastream, not null.
     */
    private static ActivityFullLinkdataJSON activity(Date start, int duration, int sportId, long[][] heartRates) {
        ActivityFullLinkdataJSON activity = new ActivityFullLinkdataJSON();
        activity.setStartDateString(DateFormatUtils.isoOffsetFormat().format(start));
        activity.setDuration(duration);
        activity.setSportId(sportId);
        List<MeasureXML> datastream = new ArrayList<>();
        for (long[] reading : heartRates) {
            MeasureXML measure = new MeasureXML();
            measure.setElapsedTime(reading[0]);
            measure.setHr((int) reading[1]);
            datastream.add(measure);
        }
        activity.setDatastream(datastream);
        return activity;
    }
}
