/*
 * Mutable holder for one activity's start and end times, duration, label, url and an untyped
 * extras map, exposed both as public fields and through plain getters and setters.
 */
package unnamed;

import java.util.Map;

public class ActivityRecord {

    public long startTime;

    public long endTime;

    /**
     * Stored on its own: nothing here derives it from endTime minus startTime, so callers must
     * keep the three values consistent themselves.
     */
    public long duration;

    public String label;

    public String url;

    /**
     * Raw Map with unchecked contents; setExtras keeps whatever reference it is given.
     */
    public Map extras;

    public long getStartTime() {
        return this.startTime;
    }

    public long getDuration() {
        return this.duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setExtras(Map extras) {
        this.extras = extras;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getUrl() {
        return this.url;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public Map getExtras() {
        return this.extras;
    }

    public long getEndTime() {
        return this.endTime;
    }

    public String getLabel() {
        return this.label;
    }
}
