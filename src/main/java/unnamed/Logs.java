package unnamed;

/**
 * No-op logging facade
 */
public final class Logs {

    /**
     * Every method here is empty on purpose, so callers can log without effects.
     */
    public static void reset() {
    }

    /**
     * @param message   Log message
     */
    public static void logMessage(String message) {
    }

    /**
     * @param message   Log message
     * @return always -1
     */
    public static int resolveId(String message) {
        // A fixed -1, whatever the message.
        return -1;
    }

    /**
     * @param message   Log message to format
     * @param valueOne  First formating value
     * @param valueTwo  Second formating value
     * @param valueFree Third formating value
     */
    public static void logWithValues(String message, Object valueOne, Object valueTwo, Object valueFree) {

    }

    /**
     * @param message   Log message to format
     * @param valueOne  First formating value
     * @param valueTwo  Second formating value
     */
    public static void logWithValues(String message, Object valueOne, Object valueTwo) {

    }

    /**
     * @param message   Log message to format
     * @param count   Counter value
     */
    public static void logWithCount(String message, int count) {
    }
}
