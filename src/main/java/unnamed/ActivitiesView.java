/*
 * openActivityDetails may receive a null modelId when ActivitiesPresenter finds no matching
 * device.
 */
package unnamed;

/**
 * View of the sport activities list, driven by ActivitiesPresenter.
 */
public interface ActivitiesView {

    void openSportSelection(long activityToImportId);

    void openActivityDetails(String ldActivityID, int position, String modelId);
}
