/*
 * Receives typed values; only onLongValue returns a boolean to its caller.
 */
package unnamed;

public interface ValueCallback {
    void onIntValue(int value);

    void onBooleanValue(boolean value);

    boolean onLongValue(long value);

    void onTimeValue(long value);
}
