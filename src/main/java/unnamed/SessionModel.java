/*
 * Stores a GenericError and pushes its title and description to an optional view; bindError stores
 * and then refreshes, and refresh does nothing until a view is attached.
 */
package unnamed;

import com.torrodex.decathlonconnect.utils.errors.GenericError;

/**
 * Presenter of the generic error screen: holds the error the screen was opened with and shows its
 * title and description on the attached view.
 */
public final class SessionModel {

    public GenericErrorView view;
    /**
     * Starts at UNKNOWN so refresh always has an error to show.
     */
    public GenericError error = GenericError.UNKNOWN;

    public void attachView(GenericErrorView view) {
        this.view = view;
    }

    public void bindError(GenericError error) {
        this.error = error;
        refresh();
    }

    public GenericError currentError() {
        return error;
    }

    /**
     * Shows the current error's texts again, e.g. when the screen comes back to the front.
     */
    public void refresh() {
        if (view != null) {
            view.setTitle(error.getTitle());
            view.setMessage(error.getDescription());
        }
    }
}
