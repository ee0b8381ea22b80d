/*
 * Only onTryAgainClicked must be implemented. The other hooks default to doing nothing, so a
 * screen that overrides neither onRetryDismissed nor onCloseClicked gets no effect from cancel,
 * including the presenter's timeout.
 */
package unnamed;

/**
 * A success or failure screen as its presenter and buttons see it: what its cancel, right and
 * try-again actions do. A screen overrides the actions it offers; cancel dismisses the retry and
 * closes, the right-down button leaves the screen through onDetach.
 */
public interface SuccessFailureView {

    default void onCancelClicked() {
        // The retry is dismissed before the close hook runs.
        onRetryDismissed();
        onCloseClicked();
    }

    default void onRightDownClicked() {
        onDetach();
    }

    void onTryAgainClicked();

    default void onRetryDismissed() {
    }

    default void onCloseClicked() {
    }

    default void onDetach() {
    }
}
