package unnamed;

import java.util.List;

/**
 * View of the splits tab, driven by SplitsPresenter.
 */
public interface SplitsView {

    void showLoading();

    void hideProgress();

    void updateControls(boolean updateTab, boolean isSwimming, boolean isShowingLaps, boolean isInterval,
                        boolean hasSpeed, boolean displayInterval, boolean isShowingSplitDistance);

    void showSplits(List<SplitItem> splits, boolean isSwimming);
}
