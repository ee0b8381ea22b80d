/*
 * Mutable picker state. values is the caller's own array, not a copy, and selectedIndex is public
 * too; nothing keeps the index within the array.
 */
package unnamed;

/**
 * The labels a number picker offers and the index of the one selected.
 */
public final class ValuePicker {

    public final String[] values;
    public int selectedIndex;

    public ValuePicker(String[] values, int selectedIndex) {
        this.values = values;
        this.selectedIndex = selectedIndex;
    }

    public String[] getValues() {
        return values;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }
}
