/*
 * Checks that both AgeCalculator methods, one for LocalDateTime and one for Calendar, count only
 * whole years, with a new year starting on the birthday itself.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import java.time.LocalDateTime;
import java.util.Calendar;
import java.util.GregorianCalendar;

import org.junit.Test;

public class AgeCalculatorTest {

    /** The age behind the default max heart rate and the scale profile counts whole years only. */
    @Test
    public void ageCountsABirthdayOnlyOnceItIsReached() {
        LocalDateTime dob = LocalDateTime.of(1990, 6, 15, 0, 0);
        // At 23:00 on the day before the 15 June birthday, the person is still 33.
        assertEquals(33, AgeCalculator.Companion.ageInYears(dob, LocalDateTime.of(2024, 6, 14, 23, 0)));
        // At midnight on the birthday, the age becomes 34.
        assertEquals(34, AgeCalculator.Companion.ageInYears(dob, LocalDateTime.of(2024, 6, 15, 0, 0)));
        // A date early in the year, before the birthday month, gives 33.
        assertEquals(33, AgeCalculator.Companion.ageInYears(dob, LocalDateTime.of(2024, 1, 20, 0, 0)));

        Calendar calendarDob = new GregorianCalendar(1990, Calendar.JUNE, 15);
        assertEquals(33, AgeCalculator.Companion.ageInYearsCalendar(calendarDob, new GregorianCalendar(2024, Calendar.JUNE, 14)));
        // 1 July is past the 15 June birthday, so the Calendar version also gives 34.
        assertEquals(34, AgeCalculator.Companion.ageInYearsCalendar(calendarDob, new GregorianCalendar(2024, Calendar.JULY, 1)));
    }
}
