/*
 * Receives value labels, the index to select and the kind's label.
 */
package unnamed;

/**
 * The setup step where the value of the activity goal is picked.
 */
public interface SetupGoalValueView {

    void showGoalValues(String[] values, int defaultPosition, String unit);
}
