/*
 * Declares one callback that receives the newly selected tab's position.
 */
package unnamed;

/**
 * Told when the period tab of a daily details screen changes.
 */
public interface DailyDetailsTabListener {

    void onTabChanged(int position);
}
