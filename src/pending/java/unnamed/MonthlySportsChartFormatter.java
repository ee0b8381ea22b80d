/*
 * Builds twelve chart bars, one per month, from monthly totals; each bar stacks the sum for sport
 * id 402 and the sum for all other sports. buildMonthlyEntries first fills the list through
 * initEntries so that every month has an entry, then fillEntries replaces the months present in
 * the data. Which figure is summed depends on the currently selected filter.
 */
package unnamed;

import android.net.ParseException;

import com.torrodex.decathlonconnect.data.network.linkdata.Sport;
import com.torrodex.decathlonconnect.data.network.linkdata.TotalMonth;
import com.torrodex.decathlonconnect.views.dailydetails.DecathlonConnectDayDetailsWeekMonthYearButtonsHolder;
import com.github.mikephil.charting.data.BarEntry;

import java.util.ArrayList;
import java.util.List;

public class MonthlySportsChartFormatter extends BarEntriesBuilder {

    public ArrayList<BarEntry> buildMonthlyEntries(List<TotalMonth> monthlyTotals) {

        final int MONTHS = 12;
        final ArrayList<BarEntry> monthlyEntries = new ArrayList<>(MONTHS);

        // Initialize barEntries list
        initEntries(monthlyEntries);

        // Fill barEntries with monthly Values from monthlyTotals
        if (monthlyTotals != null) {
            // With null totals, the initial entries are returned unchanged.
            fillEntries(monthlyEntries, monthlyTotals);
        }

        return monthlyEntries;
    }

    public final void fillEntries(ArrayList<BarEntry> monthlyEntries, List<TotalMonth> monthlyTotals) {
        for (TotalMonth monthTotals : monthlyTotals) {
            try {
                final String yearMonthString = monthTotals.getYearMonthId();
                // The last two characters give the month, made zero-based: "202403" gives "03",
                // then 3, then index 2. They must be 01 to 12 to land inside the twelve entries;
                // non-numeric text is skipped by the catch.
                final int monthNumber = Integer.parseInt(yearMonthString.substring(yearMonthString.length() - 2)) - 1;
                final BarEntry monthValues = sumSportsForMonth(monthTotals.getSports(), monthNumber);
                // A later total for the same month replaces the earlier one.
                monthlyEntries.set(monthNumber, monthValues);
            } catch (NumberFormatException e) {
            }
        }
    }

    /**
     * @return a total value for one month of the current filter type
     */
    public final BarEntry sumSportsForMonth(List<Sport> monthlySports, int monthNumber) {

        int cumulatedOtherValues = 0;
        int cumulatedSleepValues = 0;

        for (Sport sport : monthlySports) {
            try {
                final int sportId = Integer.parseInt(sport.getId());

                // Filter 0 sums steps, 1 calories, 2 distance and 3 duration; any other value
                // leaves both sums at zero.
                switch (DecathlonConnectDayDetailsWeekMonthYearButtonsHolder.getCurrentFilter()) {
                    case 0:
                        if (sportId == 402) {
                            cumulatedSleepValues += sport.getSportStepsNumber();
                        } else {
                            cumulatedOtherValues += sport.getSportStepsNumber();
                        }
                        break;
                    case 1:
                        if (sportId == 402) {
                            cumulatedSleepValues += sport.getSportCaloriesBurnt();
                        } else {
                            cumulatedOtherValues += sport.getSportCaloriesBurnt();
                        }
                        break;
                    case 2:
                        if (sportId == 402) {
                            cumulatedSleepValues += sport.getSportDistance();
                        } else {
                            cumulatedOtherValues += sport.getSportDistance();
                        }
                        break;
                    case 3:
                        if (sportId == 402) {
                            cumulatedSleepValues += sport.getSportDuration();
                        } else {
                            cumulatedOtherValues += sport.getSportDuration();
                        }
                        break;
                }
            } catch (ParseException e) {
            }

        }
        // The stack holds the 402 sum first and the other sports second; x is the zero-based
        // month.
        return new BarEntry(monthNumber, new float[]{cumulatedSleepValues, cumulatedOtherValues});
    }
}
