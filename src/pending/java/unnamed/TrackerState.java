/*
 * Describes a tracker's mutable state through getters and setters. Counters.increment adds an
 * amount to the count by reading getCount and writing the sum back through setCount.
 */
package unnamed;

public interface TrackerState extends StateModel {
    int getCount();

    long getDurationMillis();

    long getEndMillis();

    int getMode();

    int getPosition();

    long getStartMillis();

    int getSteps();

    boolean isEnabled();

    boolean isFinished();

    boolean isPaused();

    boolean isRunning();

    void setActive(boolean value);

    void setCount(int value);

    void setElapsedMillis(long value);

    void setEnabled(boolean value);

    void setEndMillis(long value);

    void setIndex(int value);

    void setLevel(int value);

    void setPaused(boolean value);

    void setPauseCount(int value);

    void setStartMillis(long value);

    void setStep(int value);

    abstract class Counters {
        public static void increment(TrackerState trackerState, int amount) {
            int currentCount = trackerState.getCount();
            // A negative amount lowers the count; int addition wraps on overflow, so
            // Integer.MAX_VALUE plus 1 stores Integer.MIN_VALUE.
            trackerState.setCount(currentCount + amount);
        }
    }
}
