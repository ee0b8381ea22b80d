/*
 * Process-wide set of activity ids, shared through one instance that is created eagerly.
 */
package unnamed;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * The ids of the activities edited since the app started: the edition screen records each
 * activity it saved to the server.
 */
public final class EditedActivities {

    /**
     * Built when the class loads, so getInstance needs no locking.
     */
    private static final EditedActivities INSTANCE = new EditedActivities();

    /**
     * Wrapped as a synchronized set so that ids can be added from several threads; a duplicate id
     * is stored once.
     */
    private final Set<String> activityIds = Collections.synchronizedSet(new HashSet<>());

    private EditedActivities() {
    }

    public static EditedActivities getInstance() {
        return INSTANCE;
    }

    public void add(String activityId) {
        activityIds.add(activityId);
    }
}
