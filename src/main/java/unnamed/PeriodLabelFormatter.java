package unnamed;

import java.util.Date;

/**
 * Bottom axis labels of the body graphs.
 */
public interface PeriodLabelFormatter {

    /**
     * The short names of the seven days of the week that starts at the given date.
     */
    String[] getDayLabels(Date startDate);

    /**
     * The short names of the twelve months, January first.
     */
    String[] getMonthLabels();
}
