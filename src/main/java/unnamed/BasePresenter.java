/*
 * Single-method contract; each presenter decides what it releases in onDestroy.
 */
package unnamed;

/**
 * A screen's presenter: told when its screen is destroyed, to let go of what it holds.
 */
public interface BasePresenter {
    void onDestroy();
}
