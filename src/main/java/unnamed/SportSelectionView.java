/*
 * Callbacks a presenter uses to drive the sport choice screen: show the list with one entry
 * selected, report errors and progress, and end with either a saved activity or a bare sport id.
 */
package unnamed;

/**
 * Screen of the sport choice for an activity (SportSelectionActivity), as its presenter drives it.
 */
public interface SportSelectionView {

    void showSportList(String[] sports, int selectedIndex);

    void showError(String error);

    void showProgress();

    void hideProgress();

    /** The activity saved with its sport: opens its details and hands its ids back. */
    void returnActivityResult(Long activityId, String existingActivityId, String modelId);

    void close();

    /** Hands the chosen sport back without saving an activity. */
    void returnSportId(int sportId);
}
