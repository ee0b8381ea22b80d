/*
 * Rewrites a JSON array of raw console log lines in place, turning each line into an object whose
 * 18-character prefix is split off as a timestamp and the rest kept as the message. addTimestamps
 * builds one date format and two Calendar instances per call and hands them to every line;
 * parseLogLine turns the prefix into milliseconds through TimestampParser. Any throwable, checked
 * ones included, is rethrown as is.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ConsoleLogParser {
    public static final ConsoleLogParser INSTANCE = new ConsoleLogParser();

    public static final void addTimestamps(JSONArray consoleLogs) {
        try {
            Intrinsics.checkNotNullParameter(consoleLogs, "consoleLogs");
            // The pattern "MM-dd HH:mm:ss.SSS" is exactly 18 characters, the same width cut off in
            // parseLogLine; Locale.US fixes the digits and separators.
            SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd HH:mm:ss.SSS", Locale.US);
            // These instances are created once per call and not kept in fields, so separate calls
            // do not share the non-thread-safe SimpleDateFormat and Calendar objects.
            Calendar calendar = Calendar.getInstance();
            Calendar currentDate = Calendar.getInstance();

            int nbLogEntries = consoleLogs.length();
            for (int i = 0; i < nbLogEntries; i++) {
                String line = consoleLogs.get(i).toString();
                // Each element is replaced at its own index, so the array keeps its length and
                // order.
                consoleLogs.put(i, INSTANCE.parseConsoleLine(line, dateFormat, calendar, currentDate));
            }
        } catch (Throwable thrown) {
            // sneakyThrow always throws; its RuntimeException return type only lets this be
            // written as a throw statement.
            throw sneakyThrow(thrown);
        }
    }

    public final JSONObject parseLogLine(String line, SimpleDateFormat timestampDateFormat,
                                    Calendar timestampCalendar, Calendar currentDateCalendar) throws JSONException {
        JSONObject logJsonObject = new JSONObject();
        // A line shorter than 18 characters cannot hold a timestamp and becomes an object with
        // only a message.
        if (line.length() < 18) {
            return logJsonObject.put("message", line);
        }
        // The first 18 characters hold the timestamp, the rest is the message
        CharSequence message = line.subSequence(18, line.length());

        // Trace: "01-15 10:30:00.123 started" gives date "01-15 10:30:00.123" and message "
        // started", whose leading space is kept.
        String timeStamp = line.subSequence(0, 18).toString();
        long millis = TimestampParser.parse(timeStamp, timestampDateFormat, timestampCalendar, currentDateCalendar);

        logJsonObject.put("message", message);
        logJsonObject.put("date", timeStamp);
        return logJsonObject.put("timestamp", millis);
    }

    public final JSONObject parseConsoleLine(String line, SimpleDateFormat timestampDateFormat,
                                         Calendar timestampCalendar, Calendar currentDateCalendar) throws JSONException {
        return parseLogLine(line, timestampDateFormat, timestampCalendar, currentDateCalendar);
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown unchanged and no
        // throws clause is needed at the call site.
        throw (T) thrown;
    }
}
