/*
 * Receives goal kind labels and the position to select; items may be null.
 */
package unnamed;

/**
 * The setup step where the kind of activity goal is picked.
 */
public interface SetupGoalTypeView {

    void showGoalTypes(String[] items, int defaultPosition);
}
