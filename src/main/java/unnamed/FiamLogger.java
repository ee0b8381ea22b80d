/*
 * Static helpers that log under the tag FIAM.Display. Debug and info messages are sent only when
 * that tag is loggable at their level, while errors are always sent. The section, float and point
 * helpers format their text and then pass it through the debug check.
 */
package unnamed;

import android.util.Log;

public class FiamLogger {

    public static void logDebug(String message) {
        if (Log.isLoggable("FIAM.Display", Log.DEBUG)) {
            Log.d("FIAM.Display", message);
        }
    }

    public static void logSection(String title) {
        logDebug("============ " + title + " ============");
    }

    public static void logFloat(String name, float value) {
        logDebug(name + ": " + value);
    }

    public static void logPoint(String name, float x, float y) {
        logDebug(name + ": (" + x + ", " + y + ")");
    }

    public static void logError(String message) {
        Log.e("FIAM.Display", message);
    }

    public static void logInfo(String message) {
        if (Log.isLoggable("FIAM.Display", Log.INFO)) {
            Log.i("FIAM.Display", message);
        }
    }
}
