/*
 * Builds the data for a weekly sleep chart: seven stacked bar entries, one per day from the given
 * first date, plus matching weekday labels. Each bar sums the light, deep and REM sleep durations
 * of every activity whose start falls on that calendar day. Bar i and label i both come from
 * stepping a Calendar i days past the first date, so bars and labels stay aligned.
 */
package unnamed;

import com.torrodex.decathlonconnect.data.network.linkdata.ActivityXMLMethods;
import com.torrodex.decathlonconnect.data.network.linkdata.IActivityLinkdata;
import com.torrodex.decathlonconnect.log.Logger;
import com.github.mikephil.charting.data.BarEntry;

import java.text.DateFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang3.time.DateUtils;

public class SleepBarEntryFactory extends BaseChartBuilder {
    public static final String TAG = "t93";

    public ArrayList<BarEntry> buildWeeklyBarEntries(List<IActivityLinkdata> sleepModelList, Date firstDateOfWeek) {
        ArrayList<BarEntry> weekNightBarEntries = new ArrayList<>(7);
        // fillWeekBars writes each slot by index with set, so it relies on addEmptyEntries leaving
        // seven entries here; a null list keeps those placeholder entries.
        addEmptyEntries(weekNightBarEntries);
        if (sleepModelList != null) {
            fillWeekBars(weekNightBarEntries, sleepModelList, firstDateOfWeek);
        }
        return weekNightBarEntries;
    }

    public final void fillWeekBars(ArrayList<BarEntry> weekNightBarEntries, List<IActivityLinkdata> sleepModelList, Date firstDateOfWeek) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(firstDateOfWeek);
        for (int i = 0; i < 7; i++) {
            // Each day's bar takes its own index as x position, so Monday-first or Sunday-first
            // order comes only from the date passed in.
            weekNightBarEntries.set(i, createDayBarEntry(calendar.getTime(), sleepModelList, i));
            // Adding 1 moves to the next day and rolls over month and year ends.
            calendar.add(Calendar.DAY_OF_YEAR, 1);
        }
    }

    /* Sums light, deep and REM sleep of all activities starting on the given day. */
    public final BarEntry createDayBarEntry(Date dateForReturnedObject, List<IActivityLinkdata> sleepModelList, int positionInTheBarChart) {
        // Only used to parse the string start date when the Date form is the epoch.
        DateFormat formatter = DateFormatUtils.isoOffsetFormat();
        int light = 0;
        int deep = 0;
        int rem = 0;
        for (IActivityLinkdata model : sleepModelList) {
            Date beginDate = model.getStartDate();
            // An epoch start date means it is unset; fall back to the string form.
            if (beginDate.equals(new Date(0))) {
                try {
                    beginDate = formatter.parse(model.getStartDateString());
                } catch (ParseException e) {
                    // On a parse failure beginDate stays at the epoch, so the check below skips
                    // this activity instead of counting it.
                    Logger.logError(TAG, "getWeekNightBarEntryForDateWithType", e);
                }
            }
            // isSameDay compares year and day of year in the default time zone, so the time of day
            // is ignored.
            if (!beginDate.equals(new Date(0)) && DateUtils.isSameDay(beginDate, dateForReturnedObject)) {
                // Each sum is done in long and narrowed back to int.
                light = (int) (((long) light) + ActivityXMLMethods.getActivityLightSleepDuration(model.getDataSummary()));
                deep = (int) (((long) deep) + ActivityXMLMethods.getActivityDeepSleepDuration(model.getDataSummary()));
                rem = (int) (((long) rem) + ActivityXMLMethods.getActivityRemSleepDuration(model.getDataSummary()));
            }
        }
        // Stack order is light, deep, rem; e.g. position 2 with 120, 60 and 30 gives x 2f and
        // stack [120f, 60f, 30f].
        return new BarEntry((float) positionInTheBarChart, new float[]{(float) light, (float) deep, (float) rem});
    }

    /**
     * The seven day names of the week starting at the given date, as the bars are ordered.
     */
    public String[] buildLabels(Date firstDateOfWeek) {
        String[] labels = new String[7];
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(firstDateOfWeek);
        for (int i = 0; i < 7; i++) {
            // Uses the same day stepping as fillWeekBars, so label i names the day of bar i.
            labels[i] = DateFormatUtils.shortWeekdayName(calendar.getTime());
            calendar.add(Calendar.DAY_OF_YEAR, 1);
        }
        return labels;
    }
}
