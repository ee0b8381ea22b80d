package unnamed;

/**
 * A success or failure screen as its presenter and buttons see it: what its cancel, right and
 * try-again actions do.
 */
public interface SuccessFailureView {

    void onCancelClicked();

    void onRightDownClicked();

    void onTryAgainClicked();
}
