/*
 * Implemented by the setup screen; the presenter passes it the unit names and the index of the
 * item to select.
 */
package unnamed;

/**
 * The setup step where the unit system (metric or imperial) is picked.
 */
public interface SystemUnitView {

    void setPickerItems(String[] pickerItems, int value);
}
