/*
 * Extends a HealthSleep record with two flags, startAwakeData and endAwakeData. One constructor
 * copies an existing record through the parent constructor, a second adds the flags on top of that
 * copy, and a third sets only the flags.
 */
package dec.geo.sdk.businesslayer.data;

import com.vallelia.ble.data.manage.database.HealthSleep;

public class HealthSleepExtended extends HealthSleep {

    private boolean startAwakeData;
    private boolean endAwakeData;

    /**
     * Reads each getter of the given record and passes the values to the parent constructor, so
     * the record must be non-null. Both flags start false.
     */
    public HealthSleepExtended(HealthSleep healthSleep) {
        super(healthSleep.getSleepDataId(),
                healthSleep.getDId(),
                healthSleep.getYear(),
                healthSleep.getMonth(),
                healthSleep.getDay(),
                healthSleep.getSleepEndedTimeH(),
                healthSleep.getSleepEndedTimeM(),
                healthSleep.getTotalSleepMinutes(),
                healthSleep.getLightSleepCount(),
                healthSleep.getDeepSleepCount(),
                healthSleep.getAwakeCount(),
                healthSleep.getLightSleepMinutes(),
                healthSleep.getDeepSleepMinutes(),
                healthSleep.getSleepScore(),
                healthSleep.getDate());
    }

    /**
     * The argument order is endAwakeData first and startAwakeData second, the reverse of the field
     * declarations.
     */
    public HealthSleepExtended(HealthSleep healthSleep, boolean endAwakeData, boolean startAwakeData) {
        this(healthSleep);
        this.endAwakeData = endAwakeData;
        this.startAwakeData = startAwakeData;
    }

    /**
     * Inherited fields keep whatever the parent's no-argument constructor gives them.
     */
    public HealthSleepExtended(boolean endAwakeData, boolean startAwakeData) {
        this.endAwakeData = endAwakeData;
        this.startAwakeData = startAwakeData;
    }

    public boolean isStartAwakeData() {
        return startAwakeData;
    }

    public boolean isEndAwakeData() {
        return endAwakeData;
    }

    public void setStartAwakeData(boolean startAwakeData) {
        this.startAwakeData = startAwakeData;
    }

    public void setEndAwakeData(boolean endAwakeData) {
        this.endAwakeData = endAwakeData;
    }
}
