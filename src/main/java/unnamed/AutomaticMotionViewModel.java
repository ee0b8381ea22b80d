/*
 * setSports must run before setSportEnabled; with no sports set, setSportEnabled throws a
 * NullPointerException. setSportEnabled walks the whole list and sets every item of the given
 * sport. createResult returns the same list object, with the changes made in place.
 */
package unnamed;

import com.torrodex.decathlonconnect.data.model.Sports;

/**
 * Holds the sports of the automatic recognition screen; each switch turns its sport on or off, and
 * the list is handed back as the screen's result.
 */
public final class AutomaticMotionViewModel extends BaseViewModel<AutomaticSports> {

    public AutomaticSports sports;

    public void setSports(AutomaticSports sports) {
        this.sports = sports;
    }

    public void setSportEnabled(Sports.Sport sport, boolean enabled) {
        for (SportItem item : sports.getItems()) {
            if (item.getSport() == sport) {
                item.setEnabled(enabled);
            }
        }
    }

    @Override
    public AutomaticSports createResult() {
        return sports;
    }
}
