package unnamed;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.apache.commons.lang3.time.DateUtils;

/**
 * Convenience methods for working with [java.util.Date] instances.
 */
public final class DateHelper extends DateUtils {

    public static final DateHelper INSTANCE = new DateHelper();

    /**
     * Age in full years for the given date of birth.
     */
    public static final int getAge(LocalDate dob) {
        LocalDate now = LocalDate.now();
        int age = now.getYear() - dob.getYear();
        if (now.getMonthValue() < dob.getMonthValue()
                || (now.getMonthValue() == dob.getMonthValue() && now.getDayOfMonth() < dob.getDayOfMonth())) {
            age--;
        }
        return age;
    }
    /**
     * Obtain the end (one millisecond before midnight) of the day as a date.
     * @param d a value containing a day
     * @return a date corresponding to the last instant of a day
     */
    public static final Date getEndOfDay(Date d) {
        // Rounds up to the next day boundary, then steps back one millisecond.
        return DateUtils.addMilliseconds(DateUtils.ceiling(d, Calendar.DATE), -1);
    }

    /**
     * Truncate a date to its day by dropping time.
     * @param d a date
     * @return a truncated date
     */
    public static final Date truncateToDay(Date d) {
        return DateUtils.truncate(d, 5);
    }

    /**
     * Get all the dates between two specified date, both included.
     * @param startDate Start date.
     * @param endDate End date.
     * @param dateFormat Format for the dates.
     * @return String of all the dates in between in specified date format.
     */
    public static final String[] getDatesBetween(Date startDate, Date endDate, SimpleDateFormat dateFormat) {
        ArrayList datesBetween = new ArrayList();
        Calendar startCal = Calendar.getInstance();
        startCal.setTime(startDate);
        Calendar endCal = Calendar.getInstance();
        endCal.setTime(endDate);
        // Both ends are included; a start after the end yields an empty array, and time of day
        // comes from startDate.
        while (startCal.before(endCal) || startCal.equals(endCal)) {
            String date = dateFormat.format(startCal.getTime());
            datesBetween.add(date);
            // Advances one day per step in the default calendar.
            startCal.add(5, 1);
        }
        return (String[]) datesBetween.toArray(new String[0]);
    }
}
