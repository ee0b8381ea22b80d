package unnamed;

/**
 * What a row of the sport activity list reports: a tap on the activity, and a tap on the action
 * shown while the activity waits for deletion.
 */
public interface ActivityViewHolderListener {

    void onActivityClick(ActivityRecord2 activity);

    void onActionClick(ActivityRecord2 activity);
}
