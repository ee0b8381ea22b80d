/*
 * Turns a sport, or a numeric sport code, into its localized name through the sport's name string
 * resource and the given context.
 */
package unnamed;

import android.content.Context;

import com.torrodex.decathlonconnect.data.model.Sports;

/**
 * The display name of a sport, as an activity is named after it.
 */
public final class SportNames {

    private SportNames() {
    }

    /**
     * A code that matches no sport gives the name of UNKNOWN.
     */
    public static String fromSportId(Context context, int sportId) {
        return fromSport(context, Sports.findByCode(sportId, Sports.Sport.UNKNOWN));
    }

    /**
     * The name is resolved through the given context, so it follows that context's locale.
     */
    public static String fromSport(Context context, Sports.Sport sport) {
        return context.getString(sport.getNameResId());
    }
}
