/*
 * Every method returns nothing, so the presenter learns nothing through this interface. The
 * screen's replies, such as the answer to a delete confirmation, must come back through other
 * calls on the presenter.
 */
package unnamed;

import android.os.Bundle;

/**
 * The watch page configuration screen as its presenter (PagesPresenter) sees it: the pager and its
 * arrows, the add and delete page buttons, the values list and the way out with the edited pages.
 */
public interface PagesConfigurationsView {

    void scrollLeft();

    void scrollRight();

    void showDeleteConfirmation();

    void setNextScreenVisibility(int visibility);

    void setPreviousScreenVisibility(int visibility);

    void setLeftAddScreenContainerVisibility(int visibility);

    void setRightAddScreenContainerVisibility(int visibility);

    void setRemoveValueEnabled(boolean enabled);

    void setAddValueEnabled(boolean enabled);

    void showUnknownValuesError();

    void navigateToScreen(int position);

    /**
     * currentPosition counts from 1.
     */
    void setScreenIndicator(int currentPosition, int pagesCount);

    void setTrashVisibility(int visibility);

    void refreshValues();

    void finishWithResult(Bundle bundle);

    void closeScreen();

    void confirmFinish();

    void confirmFinishOrShowPrevious();
}
