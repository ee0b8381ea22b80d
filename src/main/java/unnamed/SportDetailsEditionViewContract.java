/*
 * The presenter calls these to toggle progress and the save and right actions, fill the name, day
 * and sport, and open the pickers and delete confirmation. finishWithResult reports a result code,
 * an action id and the activity id.
 */
package unnamed;

import com.torrodex.decathlonconnect.data.model.Sports;

/**
 * The activity edition screen (name, sport and day of an activity), as its presenter drives it.
 */
public interface SportDetailsEditionViewContract {

    void showProgress();

    void hideProgress();

    void enableSave();

    void disableSave();

    void enableRightAction();

    void disableRightAction();

    void setName(String name);

    void setDay(String date);

    void showSport(Sports.Sport sport);

    void showError(String error);

    void showDatePicker();

    void showDeleteConfirmation();

    void openSportSelection(int sport);

    void finishWithResult(int result, int actionId, String activityId);
}
