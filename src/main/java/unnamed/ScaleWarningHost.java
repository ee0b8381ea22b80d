/*
 * Four parameterless navigation calls that the warning fragments make on their activity.
 */
package unnamed;

/**
 * The screen hosting the scale warning fragments: it swaps the warning and its details, goes on
 * to the pairing tutorial, or closes.
 */
public interface ScaleWarningHost {
    void showWarningDetails();

    void showWarning();

    void openPairingTutorial();

    void cancel();
}
