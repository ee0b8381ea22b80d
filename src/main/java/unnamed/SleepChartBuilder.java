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
    /**
     * Returns one entry per period between the two dates, with empty entries where no data exists.
     */
    public ArrayList<BarEntry> buildChart(List<IActivityLinkdata> list, Date date, Date date2) {
        ArrayList<BarEntry> arrayList = new ArrayList<>();
        // Placeholders are added first because setEntry replaces by index and needs the slot to
        // exist.
        addEmptyEntries(arrayList, date, date2);
        if (list != null) {
            fillDays(arrayList, list, date, date2);
        }
        return arrayList;
    }

    public final void fillDays(ArrayList<BarEntry> arrayList, List<IActivityLinkdata> list, Date date, Date date2) {
        CalendarPeriods.forEachWeek(date, date2, (start, end, index) -> setEntry(list, arrayList, start, end, index));
    }

    public final void setEntry(List<IActivityLinkdata> list, ArrayList<BarEntry> arrayList, Date date, Date date2, int i) {
        arrayList.set(i, sumSleepDuration(date, date2, list, i));
    }

    /**
     * Adds light, deep and REM durations of every activity starting in the period into one stacked
     * bar, in that order.
     */
    public final BarEntry sumSleepDuration(Date date, Date date2, List<IActivityLinkdata> list, int i) {
        DateFormat isoOffsetFormat = DateFormatUtils.isoOffsetFormat();
        int remSleep = 0;
        int deepSleep = 0;
        int lightSleep = 0;
        for (IActivityLinkdata next : list) {
            Date startDate = next.getStartDate();
            // An unset start date is recovered from its string form
            if (startDate.equals(new Date(0))) {
                try {
                    startDate = isoOffsetFormat.parse(next.getStartDateString());
                } catch (ParseException unused) {
                }
            }
            if (!startDate.equals(new Date(0)) && CalendarPeriods.isBetween(startDate, date, date2)) {
                lightSleep += ActivityXMLMethods.getActivityLightSleepDuration(next.getDataSummary());
                deepSleep += ActivityXMLMethods.getActivityDeepSleepDuration(next.getDataSummary());
                remSleep += ActivityXMLMethods.getActivityRemSleepDuration(next.getDataSummary());
            }
        }
        return new BarEntry((float) i, new float[]{(float) lightSleep, (float) deepSleep, (float) remSleep});
    }

    /**
     * Each label is the period's start and end dates on two lines.
     */
    public String[] buildLabels(Date date, Date date2, Context context) {
        ArrayList arrayList = new ArrayList();
        CalendarPeriods.forEachWeek(date, date2, (start, end, index) -> appendDateRange(context, arrayList, start, end, index));
        return (String[]) arrayList.toArray(new String[arrayList.size()]);
    }

    public static void appendDateRange(Context context, ArrayList<String> arrayList, Date date, Date date2, int i) {
        arrayList.add(DateFormatUtils.formatGraphWeek(context, date) + "\n" + DateFormatUtils.formatGraphWeek(context, date2));
    }
}
