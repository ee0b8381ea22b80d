/*
 * A persisted measurement record with a start time, an end time and a DatabaseGoal. It exposes
 * them through the SessionControl accessors, where getSettings and setSettings work on the target
 * field. The final read and write helpers go through those accessors rather than the fields, so
 * any override of an accessor is what they reach.
 */
package unnamed;

import io.realm.RealmObject;

public class DatabaseMeasureHistory extends RealmObject implements SessionControl {

    public long startTime;

    public long endTime;

    public DatabaseGoal target;

    public DatabaseMeasureHistory() {
        // This class does not implement ManagedObject, so injectObjectContext() runs only for subclasses that do.
        // It runs inside this constructor, before the subclass's own field initializers.
        boolean b = this instanceof ManagedObject;
        if (b) {
            ((ManagedObject) this).injectObjectContext();
        }
    }

    @Override
    public long getStartTime() {
        return startTime;
    }

    @Override
    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    @Override
    public long getEndTime() {
        return endTime;
    }

    @Override
    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    @Override
    public DatabaseGoal getSettings() {
        return target;
    }

    @Override
    public void setSettings(DatabaseGoal target) {
        this.target = target;
    }

    /**
     * Delegates to getSettings instead of reading target, so an overriding getter decides the
     * result.
     */
    public final DatabaseGoal readTarget() {
        return getSettings();
    }

    public final long readEndTime() {
        return this.getEndTime();
    }

    /**
     * Writes go through the setters for the same reason: an overriding setter is not bypassed.
     */
    public final void writeStartTime(long startTime) {
        this.setStartTime(startTime);
    }

    public final void writeTarget(DatabaseGoal target) {
        this.setSettings(target);
    }

    public final void writeEndTime(long endTime) {
        this.setEndTime(endTime);
    }
}
