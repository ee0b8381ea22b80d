/*
 * Holds one shared constant and cannot be instantiated, so callers read defaultSport directly.
 */
package unnamed;

import com.torrodex.decathlonconnect.data.model.Sports;

/**
 * The sport taken when none (or an unknown one) is given: running, the first sport of the list.
 */
public final class SportDefaults {

    public static final Sports.Sport defaultSport = Sports.Sport.RUNNING;

    private SportDefaults() {
    }
}
