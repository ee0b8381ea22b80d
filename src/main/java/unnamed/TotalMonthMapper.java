/*
 * Converts lists of monthly sport totals both ways between the network TotalMonth model and the
 * database ActivityMonth model, and leaves the per-sport conversion to SportMapper's companion.
 * Each call builds a new list in the same order as its input, and an empty input gives an empty
 * list. The private constructor makes INSTANCE the only instance.
 */
package unnamed;

import com.torrodex.decathlonconnect.data.network.linkdata.TotalMonth;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps a month's sport totals between their Linkdata form and the form kept on the phone.
 */
public final class TotalMonthMapper {

    public static final TotalMonthMapper INSTANCE = new TotalMonthMapper();

    private TotalMonthMapper() {
    }

    public List<TotalMonth> toTotalMonths(List<ActivityMonth> months) {
        List<TotalMonth> totalMonths = new ArrayList<>();
        for (ActivityMonth month : months) {
            TotalMonth totalMonth = new TotalMonth();
            totalMonth.setYearMonthId(month.readName());
            totalMonth.setSports(SportMapper.companion.toSports(month.readSports()));
            totalMonths.add(totalMonth);
        }
        return totalMonths;
    }

    public List<ActivityMonth> toDatabaseMonths(List<TotalMonth> totalMonths) {
        List<ActivityMonth> months = new ArrayList<>();
        for (TotalMonth totalMonth : totalMonths) {
            ActivityMonth month = new ActivityMonth();
            month.applyName(totalMonth.getYearMonthId());
            // Only this direction passes the month id to the sport mapper along with the sports.
            month.replaceSports(SportMapper.companion.toDbSports(totalMonth.getYearMonthId(), totalMonth.getSports()));
            months.add(month);
        }
        return months;
    }
}
