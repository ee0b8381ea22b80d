/*
 * Turns a speed into seconds per distance unit; it has static methods only and no instances.
 */
package unnamed;

import com.torrodex.decathlonconnect.data.model.Sports;

/**
 * Pace from speed, for the detail charts.
 */
public final class PaceCalculator {

    private PaceCalculator() {
    }

    /**
     * Seconds needed to cover one distance unit (kilometre or mile; 100 metres or yards when
     * swimming) at the given speed, given in thousandths of that unit per hour. The speed is
     * already in the user's unit system. A speed of 0 gives 0.
     */
    public static double calculatePace(Sports.Sport sport, double speed, int unitSystem) {
        if (speed <= 0) {
            return 0;
        }
        double unitsPerHour = speed / 1000d;
        // With speed 10000 there are 10 units per hour, so 360 seconds per unit. A swimming speed
        // of 3600 gives 3.6 per hour and 1000 seconds, and dividing by 10 returns 100.
        double secondsPerUnit = 3600d / unitsPerHour;
        return Sports.isSwimming(sport.getCode()) ? secondsPerUnit / 10d : secondsPerUnit;
    }
}
