/*
 * Keeps one process-wide Calendar that setDate and setTime write and format reads, so every caller
 * sees the last date set.
 */
package unnamed

import android.content.Context
import java.text.ParseException
import java.util.Calendar
import java.util.Date

/**
 * The birth date picked on the profile form, kept in one shared calendar: shown in the device's
 * date format, read from the identity's "yyyy-MM-dd" birth date.
 */
object BirthDateCalendar {
    val calendar: Calendar = Calendar.getInstance()

    fun setDate(year: Int, month: Int, dayOfMonth: Int) {
        // month is zero-based as in Calendar, so 0 is January; the time of day keeps whatever the
        // calendar already held.
        calendar.set(year, month, dayOfMonth)
    }

    fun setTime(date: Date) {
        calendar.time = date
    }

    fun format(context: Context): String = android.text.format.DateFormat.getDateFormat(context).format(calendar.time)

    /** Null when the text is not a "yyyy-MM-dd" date. */
    fun parse(birthdate: String): Date? = try {
        DateFormatFactory.getFormat().parse(birthdate)
    } catch (exception: ParseException) {
        null
    }
}
