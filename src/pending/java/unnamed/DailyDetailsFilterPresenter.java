package unnamed;

/**
 * Told which value the period graph shows: 0 steps, 1 calories, 2 distance, 3 activity time.
 */
public interface DailyDetailsFilterPresenter {

    void onFilterSelected(int filter);
}
