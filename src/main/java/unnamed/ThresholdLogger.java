/*
 * Gates Android log output behind one shared static threshold. Each method compares level with its
 * own cut-off and returns early, or else passes the tag and message to the matching Log call.
 * Nothing shown here sets level, so it starts at 0 and every message passes until a caller raises
 * it.
 */
package unnamed;

import android.util.Log;

/**
 * Global threshold logger: a message is emitted only when level is at most its severity, from 0
 * verbose up to 4 error.
 */
public class ThresholdLogger
{
    /**
     * Shared by all callers with no synchronisation. For example, 2 drops verbose and debug but
     * keeps info and error, and 5 or more silences even errors.
     */
    public static int level;

    public static void verbose(String tag, String logBuilder, Object... args)
    {
        // Level 0 keeps verbose output; any higher level drops it.
        if (level > 0)
            return;
        String logString = logBuilder;
        // Formatting runs only with arguments, so a message containing a bare % is safe when
        // logged without any.
        if (args.length > 0)
            logString = String.format(logBuilder, args);
        Log.v(tag, logString);
    }

    /**
     * Unlike debugFormatted, the message is never run through String.format, so a % in it needs no
     * escaping.
     */
    public static void debug(String tag, String logBuilder)
    {
        if (level > 1)
            return;
        Log.d(tag, logBuilder);
    }

    public static void debugFormatted(String tag, String logBuilder, Object... args)
    {
        if (level > 1)
            return;

        String logString = logBuilder;
        if (args.length > 0)
            logString = String.format(logBuilder, args);

        Log.d(tag, logString);
    }

    public static void info(String tag, String logBuilder)
    {
        if (level > 2)
            return;
        Log.i(tag, logBuilder);
    }

    public static void infoFormatted(String tag, String logBuilder, Object... args)
    {
        if (level > 2)
            return;

        String logString = logBuilder;
        if (args.length > 0)
            logString = String.format(logBuilder, args);

        Log.i(tag, logString);
    }

    public static void error(String tag, String logBuilder)
    {
        // Errors are dropped only when level exceeds 4.
        if (level > 4)
            return;
        Log.e(tag, logBuilder);
    }
}
