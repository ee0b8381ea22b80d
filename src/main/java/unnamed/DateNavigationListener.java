/*
 * The methods take no arguments, so the implementer keeps track of the shown date.
 */
package unnamed;

/**
 * Told when the date navigation bar's previous arrow, date label or next arrow is clicked.
 */
public interface DateNavigationListener {
    void onPreviousDateClicked();

    void onDateClicked();

    void onNextDateClicked();
}
