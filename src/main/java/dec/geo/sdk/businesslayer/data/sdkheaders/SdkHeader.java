/*
 * Abstract base for per-device header wrappers: subclasses supply the activity's start date and
 * time, its id, step and record counters, and two string forms.
 */
package dec.geo.sdk.businesslayer.data.sdkheaders;

import android.media.NotProvisionedException;

public abstract class SdkHeader {

    @Override public abstract String toString();
    public abstract String allHeadersToString();
    public abstract Integer getActivityId();
    public abstract Integer getYear();
    public abstract Integer getMonth();
    public abstract Integer getDay();
    public abstract Integer getHour();
    public abstract Integer getMinutes();
    public abstract Integer getStepObjective();
    public abstract Integer getTotalSteps();
    public abstract Integer getNumberOfActivities() throws NotProvisionedException;
    public abstract Integer getNumberOfRecords();
    /**
     * Throws NoSuchMethodError unless overridden
     */
    public Integer getSportModeDuration() throws NoSuchMethodError {
        // NoSuchMethodError is an Error, not an Exception, so a catch of Exception will not stop
        // it.
        throw new NoSuchMethodError();
    }
}
