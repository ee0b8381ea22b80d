package unnamed;

import com.github.mikephil.charting.data.BarEntry;

import java.util.ArrayList;
import java.util.Date;

/**
 * Base of the period bar charts: the bars start empty, one per week of the period, so the chart
 * shows every week even without data.
 */
public class BaseChartBuilder {

    /**
     * One empty stacked bar (light, deep, REM at zero) per week between the two dates, at x 0, 1, 2...
     */
    public void addEmptyEntries(ArrayList<BarEntry> entries, Date from, Date to) {
        DateHelper2.forEachWeek(from, to, (start, end, index) ->
                entries.add(new BarEntry((float) index, new float[]{0f, 0f, 0f})));
    }
}
