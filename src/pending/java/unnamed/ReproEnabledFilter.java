/*
 * Constraint filter over the tracker that StateTrackers provides for the given context and config.
 * It matches events whose config reports isRequired, and invert negates the tracked Boolean.
 */
package unnamed;

import android.content.Context;

public class ReproEnabledFilter extends ConstraintFilter<Boolean> {
    public ReproEnabledFilter(Context context, ResourceConfig resourceConfig) {
        super(StateTrackers.getInstance(context, resourceConfig).getTracker());
    }

    @Override
    public boolean matches(FilterEvent event) {
        return event.config.isRequired();
    }

    @Override
    public boolean invert(Boolean value) {
        return !value;
    }
}
