/*
 * Both methods pass the row's item itself, so the receiver needs no position lookup.
 */
package unnamed;

/**
 * What a row of the sport activity list reports: a tap on the activity, and a tap on the action
 * shown while the activity waits for deletion.
 */
public interface ActivityViewHolderListener {

    void onActivityClick(ActivityListItem activity);

    void onActionClick(ActivityListItem activity);
}
