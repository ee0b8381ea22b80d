/*
 * Feeds synthetic sleep activities to the chart builders and checks the stacked bar values, each
 * bar holding light, deep and REM totals in that order. SleepChartBuilder builds the month view
 * from a start and an end date, SleepBarEntryFactory builds the week view from a start date, and
 * BarChartEntryMapper builds the year view from per-month counters.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.github.mikephil.charting.data.BarEntry;
import com.torrodex.decathlonconnect.data.network.linkdata.ActivityImportLinkdataJSON;
import com.torrodex.decathlonconnect.data.network.linkdata.IActivityLinkdata;
import com.torrodex.decathlonconnect.data.network.linkdata.ValueXML;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SleepChartBuilderTest {

    /**
     * Puts the three durations in the summary under datatypes 197, 198 and 404, in light, deep,
     * REM order, which is the order the bars are expected to stack.
     */
    private static IActivityLinkdata night(String start, int light, int deep, int rem) {
        ActivityImportLinkdataJSON activity = new ActivityImportLinkdataJSON();
        activity.setStartDateString(start);
        List<ValueXML> summary = new ArrayList<>();
        summary.add(new ValueXML(197, String.valueOf(light)));
        summary.add(new ValueXML(198, String.valueOf(deep)));
        summary.add(new ValueXML(404, String.valueOf(rem)));
        activity.setDataSummary(summary);
        return activity;
    }

    /**
     * Parses ISO strings with a numeric offset through the app's own format helper.
     */
    private static Date at(String iso) throws ParseException {
        return DateFormatUtils.isoOffsetFormat().parse(iso);
    }

    /** The month sleep chart has one bar per week, each the sum of light, deep and REM sleep of the nights starting in that week. */
    @Test
    public void monthChartSumsEachWeeksNights() throws ParseException {
        String zone = "+0000";
        List<IActivityLinkdata> nights = new ArrayList<>();
        nights.add(night("2026-03-03T23:00:00" + zone, 3600, 1800, 600));
        nights.add(night("2026-03-05T22:30:00" + zone, 1200, 0, 0));
        nights.add(night("2026-03-18T23:15:00" + zone, 0, 2400, 0));

        SleepChartBuilder builder = new SleepChartBuilder();
        // The range starts on a Monday and runs 27 days, so it splits into four weeks: days 2–8,
        // 9–15, 16–22 and 23–29.
        ArrayList<BarEntry> bars = builder.buildChart(nights, at("2026-03-02T00:00:00" + zone), at("2026-03-29T00:00:00" + zone));

        assertEquals(4, bars.size());
        // The nights of days 3 and 5 share the first week: light 3600 + 1200 = 4800, deep 1800,
        // REM 600.
        assertArrayEquals(new float[]{4800f, 1800f, 600f}, bars.get(0).getYVals(), 0f);
        // No night starts between days 9 and 15, so that week is all zeros.
        assertArrayEquals(new float[]{0f, 0f, 0f}, bars.get(1).getYVals(), 0f);
        // Day 18 falls in the third week.
        assertArrayEquals(new float[]{0f, 2400f, 0f}, bars.get(2).getYVals(), 0f);
        // One label for each week bar.
        assertEquals(4, builder.buildLabels(at("2026-03-02T00:00:00" + zone), at("2026-03-29T00:00:00" + zone), RuntimeEnvironment.getApplication()).length);
    }

    /** The week chart has a bar per day summing that day's nights; the year chart a bar per month from the month totals. */
    @Test
    public void weekAndYearChartsPlaceTotalsByDayAndMonth() throws ParseException {
        String zone = "+0000";
        List<IActivityLinkdata> nights = new ArrayList<>();
        nights.add(night("2026-03-03T10:00:00" + zone, 3600, 1800, 600));
        nights.add(night("2026-03-03T14:00:00" + zone, 900, 0, 0));
        nights.add(night("2026-03-07T12:00:00" + zone, 0, 2400, 300));
        // Seven bars counted from the Monday start, where index 0 is that day.
        ArrayList<BarEntry> days = new SleepBarEntryFactory().buildWeeklyBarEntries(nights, at("2026-03-02T00:00:00" + zone));
        assertEquals(7, days.size());
        // Index 1 is day 3, where both activities add up: light 3600 + 900 = 4500.
        assertArrayEquals(new float[]{4500f, 1800f, 600f}, days.get(1).getYVals(), 0f);
        assertArrayEquals(new float[]{0f, 0f, 0f}, days.get(2).getYVals(), 0f);
        // Index 5 is day 7, the Saturday.
        assertArrayEquals(new float[]{0f, 2400f, 300f}, days.get(5).getYVals(), 0f);

        // A counter for month 3, with its three fields filled.
        TransferCounters march = new TransferCounters(2026, 3);
        march.totalBytes = 36000;
        march.rxBytes = 18000;
        march.txBytes = 4000;
        ArrayList<BarEntry> months = new BarChartEntryMapper().createEntries(List.of(march));
        assertEquals(12, months.size());
        // Month 3 sits at index 2, so the index is the month minus one, with the fields in total,
        // rx, tx order; months without a counter get zeros.
        assertArrayEquals(new float[]{36000f, 18000f, 4000f}, months.get(2).getYVals(), 0f);
        assertArrayEquals(new float[]{0f, 0f, 0f}, months.get(0).getYVals(), 0f);
    }
}
