/*
 * Declares how the splits tab's view reaches its presenter: attaching itself, loading one
 * activity, toggling the split display, and resume and release hooks.
 */
package unnamed;

/**
 * Presenter side of the splits tab.
 */
public interface SplitsContract {

    void attachView(SplitsView view);

    void loadActivity(ActivitySummary session);

    void toggleSplitView();

    void resume();

    void release();
}
