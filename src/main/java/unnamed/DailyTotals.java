/*
 * Returns a fresh BarData with no datasets on every call, so no two charts share one data object.
 */
package unnamed;

import com.github.mikephil.charting.data.BarData;

/**
 * The chart data of a day whose heart rates are not there (none recorded, or the load failed):
 * bars with no entry, so the chart is cleared instead of keeping the previous day's bars.
 */
public final class DailyTotals {

    public BarData get() {
        return new BarData();
    }
}
