/*
 * Accessors for a session's goal settings and its start and end times.
 */
package unnamed;

public interface SessionControl {

    void setSettings(DatabaseGoal settings);

    void setStartTime(long startTime);

    void setEndTime(long endTime);

    long getStartTime();

    long getEndTime();

    DatabaseGoal getSettings();
}
