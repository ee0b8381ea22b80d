/*
 * Single-method callback that gets a ValueConsumer, the event source and an elapsed time in
 * milliseconds.
 */
package unnamed;

public interface TimedEventListener {

    void onEvent(ValueConsumer valueConsumer, Object eventSource, long elapsedMilliSeconds);
}
