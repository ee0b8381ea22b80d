/*
 * View contract for screens that show training sessions, activities and their splits. The
 * presenter side drives loading, progress, error, retry and empty states through it, along with
 * navigation, settings, sharing and opening a Uri. Two methods return a SessionEntry for a
 * SessionKey, one of them taking a name as well, so the view also acts as a source of session
 * entries.
 */
package unnamed;

import android.net.Uri;

import com.torrodex.decathlonconnect.data.model.Sports;

import java.util.List;

public interface SessionView {
    void refresh();

    void showSession(SessionEntry session);

    void showError(String error);

    void closeApp();

    void dismiss();

    void showHint(String hint);

    void showTitle(String title);

    void showSessions(List<SessionEntry> sessions);

    void showProgress();

    /**
     * Enables or disables three options independently, one flag each.
     */
    void updateOptions(boolean firstEnabled, boolean secondEnabled, boolean thirdEnabled);

    void hideLoading();

    void showSplits(List<SplitEntry> splits);

    void showActivity(ActivityEntry activity);

    void navigateBack();

    SessionEntry sessionFor(SessionKey key);

    void showCompleted();

    /**
     * Displays an activity and its splits in a single call, as opposed to calling showActivity and
     * showSplits separately.
     */
    void showActivityWithSplits(ActivityEntry activity, List<SplitEntry> splits);

    void showSport(Sports.Sport sport);

    void showEmptyState();

    void showActivityDetail(ActivityEntry activity, SessionKey key);

    void close();

    void showMessage(String message);

    void hideProgress();

    void updateActivitySplits(ActivityEntry activity, List<SplitEntry> splits);

    SessionEntry namedSessionFor(SessionKey key, String name);

    void showRetry();

    void openSettings();

    void editActivity(ActivityEntry activity, SessionKey key);

    void setLoading(boolean loading);

    void openUri(Uri uri);

    void setShareEnabled(boolean enabled);
}
