/*
 * A presenter drives this view by clearing and re-adding rows, enabling or disabling them,
 * checking permissions as an Observable and asking for the system access through a dialog. The
 * dialog's answer returns through the presenter rather than through a return value.
 */
package unnamed;

import io.reactivex.Observable;

/**
 * The legacy watch notifications screen as its presenter sees it: one switch row per notification
 * type (row 1 turns all notifications on or off), the runtime permissions and the system's
 * notification access.
 */
public interface NotificationsView {

    void clearNotificationRows();

    /**
     * A textResId of 0 adds no row.
     */
    void addNotificationRow(int labelId, int textResId, boolean isEnabled);

    void refreshSwitch(int id);

    /**
     * Shows every row off and makes every row but row 1 unusable.
     */
    void disableNotificationRows();

    void enableNotificationRows();

    /**
     * Emits whether all the given permissions are granted.
     */
    Observable<Boolean> checkPermissions(String... permissions);

    /**
     * Asks the user to grant notification access in the system settings; the answer comes back
     * through the presenter's openSettings or cancelSettings.
     */
    void showSettingsDialog();
}
