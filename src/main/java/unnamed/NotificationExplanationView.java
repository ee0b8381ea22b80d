/*
 * Names the two ways the explanation screen can end: opening notification settings, or closing
 * with a result code.
 */
package unnamed;

/**
 * The screen that explains why the app asks for notification access.
 */
public interface NotificationExplanationView {

    void openNotificationSettings();

    void closeWithResult(int resultCode);
}
