/*
 * Declares one callback that receives the chosen filter as an int code.
 */
package unnamed;

/**
 * Told which measure the user picked on the week, month and year buttons of the day details
 * (0 steps, 1 calories, 2 distance, 3 activity).
 */
public interface DailyDetailsFilterPresenter {

    void onFilterSelected(int filter);
}
