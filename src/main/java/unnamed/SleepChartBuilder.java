/*
 * Builds weekly stacked sleep bars and matching labels for a date range. buildChart first fills
 * the list with placeholder entries. fillDays then walks the range week by week and replaces each
 * week's slot with the sums of light, deep and REM sleep from the activities that start in that
 * week. buildLabels walks the same weeks, so each label matches the bar at its index.
 */
package unnamed;

import android.content.Context;

import com.torrodex.decathlonconnect.data.network.linkdata.ActivityXMLMethods;
import com.torrodex.decathlonconnect.data.network.linkdata.IActivityLinkdata;
import com.github.mikephil.charting.data.BarEntry;

import java.text.DateFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class SleepChartBuilder extends BaseChartBuilder {
    public ArrayList<BarEntry> buildChart(List<IActivityLinkdata> activities, Date periodStart, Date periodEnd) {
        ArrayList<BarEntry> entries = new ArrayList<>();
        // Placeholders come first because setEntry uses ArrayList.set, which needs an element
        // already at each week index. With null activities, the placeholders are all that is
        // returned.
        addEmptyEntries(entries, periodStart, periodEnd);
        if (activities != null) {
            fillDays(entries, activities, periodStart, periodEnd);
        }
        return entries;
    }

    public final void fillDays(ArrayList<BarEntry> entries, List<IActivityLinkdata> activities, Date periodStart, Date periodEnd) {
        CalendarPeriods.forEachWeek(periodStart, periodEnd, (start, end, index) -> setEntry(activities, entries, start, end, index));
    }

    public final void setEntry(List<IActivityLinkdata> activities, ArrayList<BarEntry> entries, Date periodStart, Date periodEnd, int index) {
        entries.set(index, sumSleepDuration(periodStart, periodEnd, activities, index));
    }

    /**
     * Each week scans the whole activity list, so the cost is weeks times activities. An activity
     * whose date stays at epoch zero, because it is unset and its string fails to parse, is left
     * out of every week.
     */
    public final BarEntry sumSleepDuration(Date periodStart, Date periodEnd, List<IActivityLinkdata> activities, int index) {
        DateFormat isoOffsetFormat = DateFormatUtils.isoOffsetFormat();
        int remSleep = 0;
        int deepSleep = 0;
        int lightSleep = 0;
        for (IActivityLinkdata next : activities) {
            Date startDate = next.getStartDate();
            // An unset start date is recovered from its string form
            if (startDate.equals(new Date(0))) {
                try {
                    startDate = isoOffsetFormat.parse(next.getStartDateString());
                } catch (ParseException unused) {
                }
            }
            if (!startDate.equals(new Date(0)) && CalendarPeriods.isBetween(startDate, periodStart, periodEnd)) {
                lightSleep += ActivityXMLMethods.getActivityLightSleepDuration(next.getDataSummary());
                deepSleep += ActivityXMLMethods.getActivityDeepSleepDuration(next.getDataSummary());
                remSleep += ActivityXMLMethods.getActivityRemSleepDuration(next.getDataSummary());
            }
        }
        // The stack order is light, deep, REM; the integer totals become floats only here.
        return new BarEntry((float) index, new float[]{(float) lightSleep, (float) deepSleep, (float) remSleep});
    }

    public String[] buildLabels(Date periodStart, Date periodEnd, Context context) {
        ArrayList labels = new ArrayList();
        CalendarPeriods.forEachWeek(periodStart, periodEnd, (start, end, index) -> appendDateRange(context, labels, start, end, index));
        return (String[]) labels.toArray(new String[labels.size()]);
    }

    public static void appendDateRange(Context context, ArrayList<String> labels, Date periodStart, Date periodEnd, int index) {
        // The start and end of a week go on separate lines of one label.
        labels.add(DateFormatUtils.formatGraphWeek(context, periodStart) + "\n" + DateFormatUtils.formatGraphWeek(context, periodEnd));
    }
}
