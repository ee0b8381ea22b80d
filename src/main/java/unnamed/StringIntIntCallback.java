/*
 * One-method callback taking an activity id, an index and a total.
 */
package unnamed;

public interface StringIntIntCallback {
    void onUpdate(String activityId, int index, int total);
}
