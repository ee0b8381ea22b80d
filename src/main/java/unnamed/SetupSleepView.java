/*
 * The view receives the picker labels, the preselected hours and minutes, and the unit texts to
 * show.
 */
package unnamed;

/**
 * The setup step of the sleep objective: an hours and a minutes picker.
 */
public interface SetupSleepView {

    void showSleepPickers(String[] hoursPicker, String[] minutesPicker, int hoursPickerDefaultValue, int minutesPickerDefaultValue, String hoursUnit, String minutesUnit);
}
