/*
 * Locale.US keeps the digits ASCII whatever the phone's language; parsing and formatting use the
 * phone's time zone.
 */
package unnamed

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Format of the birth dates the identity API exchanges: "yyyy-MM-dd". A new instance per call,
 * since a DateFormat is not thread-safe.
 */
object DateFormatFactory {
    @JvmStatic
    fun getFormat(): DateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
}
