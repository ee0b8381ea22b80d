/*
 * Builds twelve bar entries, one for each month, from per-month transfer counters, plus twelve
 * short month labels. Each bar stacks three values: total bytes, received bytes and sent bytes.
 * createEntries first seeds every slot through initEntries, and fillEntries then overwrites the
 * slot that matches each counter.
 */
package unnamed;

import com.torrodex.decathlonconnect.log.Logger;
import com.github.mikephil.charting.data.BarEntry;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class BarChartEntryMapper extends BaseChartBuilder {

    public static final String TAG = "";

    /**
     * A null counter list returns only the entries seeded by initEntries.
     */
    public ArrayList<BarEntry> createEntries(final List<TransferCounters> counters2D) {
        final ArrayList<BarEntry> entries = new ArrayList<>(12);
        initEntries(entries);
        if (counters2D != null) {
            fillEntries(entries, counters2D);
        }
        return entries;
    }

    public final void fillEntries(ArrayList<BarEntry> entries, final List<TransferCounters> items) {
        for (final TransferCounters counter : items) {
            try {
                // getHeight is read as a 1-based month, so 1 fills slot 0 and 12 fills slot 11.
                // set replaces a slot that already exists, so when two counters share a month the
                // later one wins.
                final int monthIndex = counter.getHeight() - 1;
                entries.set(monthIndex, toBarEntry(counter, monthIndex));
            } catch (NumberFormatException e) {
                Logger.logError(TAG, "findYearNightSteps", e);
            }
        }
    }

    public final BarEntry toBarEntry(TransferCounters item, final int monthIndex) {
        final float totalSum = item.getTotalBytes();
        final float totalRx = item.getRxBytes();
        final float totalTx = item.getTxBytes();
        return new BarEntry(monthIndex, new float[]{totalSum, totalRx, totalTx});
    }

    /**
     * The twelve month names, January first, as the bars are ordered.
     */
    public String[] buildLabels() {
        String[] labels = new String[12];
        Calendar calendar = Calendar.getInstance();
        // The day is pinned to the 1st before the month changes, so that a current day such as the
        // 31st cannot roll February over into March.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        for (int month = 0; month < 12; month++) {
            calendar.set(Calendar.MONTH, month);
            labels[month] = DateFormatUtils.shortMonthName(calendar.getTime());
        }
        return labels;
    }
}
