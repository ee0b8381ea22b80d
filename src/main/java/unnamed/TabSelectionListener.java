/*
 * A single-method callback, so it can be given as a lambda.
 */
package unnamed;

/**
 * Told which tab of the bottom navigation bar was selected, by its menu item id.
 */
public interface TabSelectionListener {
    void onTabSelected(int itemId);
}
