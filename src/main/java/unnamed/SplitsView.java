/*
 * Callbacks the splits presenter uses to drive the tab: showing and hiding the loading state,
 * setting up the header from the activity's flags, and delivering the finished rows with a
 * swimming flag.
 */
package unnamed;

import java.util.List;

/**
 * View of the splits tab, driven by SplitsPresenter.
 */
public interface SplitsView {

    void showLoading();

    void hideProgress();

    /**
     * Titles of the header columns and the laps/splits toggle: isRunning shows the toggle,
     * isSwimming puts it on the laps side.
     */
    void setupHeader(boolean isRunning, boolean isInterval, boolean isSwimming, boolean hasSplits, boolean hasSpeed,
                     boolean displayInterval, boolean isDuathlon);

    void onSplitsLoaded(List<SplitItem> splits, boolean isSwimming);
}
