/*
 * Computes whole years of age between two date-times, given as LocalDateTime, as Calendar, or as
 * epoch milliseconds measured against the current clock. The millisecond form converts its input
 * and delegates to the LocalDateTime form. Every path compares only year, month and day, so time
 * of day never changes the result.
 */
package unnamed;


import kotlin.jvm.internal.Intrinsics;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.Month;
import java.time.ZoneId;
import java.util.Calendar;

public final class AgeCalculator {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        public Companion() {
        }

        /**
         * Takes the year difference and subtracts one when this year's birthday has not come yet:
         * the birth month is later, or the month is the same and the birth day is later. Example:
         * born 15 Aug 2000 and now 10 Aug 2024 gives 24, then 23. Someone born 29 Feb stays one
         * short through 28 Feb of a non-leap year and gains the year on 1 Mar.
         */
        public final int ageInYears(LocalDateTime dob, LocalDateTime now) {
            Intrinsics.checkNotNullParameter(dob, "dob");
            Intrinsics.checkNotNullParameter(now, "now");
            int year = now.getYear() - dob.getYear();
            Month currentMonth = now.getMonth();
            Month birthMonth = dob.getMonth();
            if (birthMonth.ordinal() > currentMonth.ordinal()) {
                return year - 1;
            }
            if (currentMonth == birthMonth && dob.getDayOfMonth() > now.getDayOfMonth()) {
                year--;
            }
            return year;
        }

        public final int ageInYearsCalendar(Calendar calendar, Calendar calendar2) {
            Intrinsics.checkNotNullParameter(calendar, "dob");
            Intrinsics.checkNotNullParameter(calendar2, "now");
            // Fields 1, 2 and 5 are Calendar.YEAR, MONTH and DAY_OF_MONTH, so the steps match
            // ageInYears. Months are zero-based here, but they are only compared.
            int age = calendar2.get(1) - calendar.get(1);
            int nowMonth = calendar2.get(2);
            int dobMonth = calendar.get(2);
            if (dobMonth > nowMonth) {
                return age - 1;
            }
            if (nowMonth == dobMonth && calendar.get(5) > calendar2.get(5)) {
                age--;
            }
            return age;
        }

        public final int ageInYearsFromMillis(long dobMillis) {
            // Both the birth instant and now are read in the system default zone, so the birth
            // date follows that zone.
            LocalDateTime dob = LocalDateTime.ofInstant(Instant.ofEpochMilli(dobMillis), ZoneId.systemDefault());
            Intrinsics.checkNotNull(dob);
            LocalDateTime now = LocalDateTime.now();
            Intrinsics.checkNotNullExpressionValue(now, "now(...)");
            return ageInYears(dob, now);
        }
    }
}
