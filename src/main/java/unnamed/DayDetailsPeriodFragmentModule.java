/*
 * Holds the view given at construction and returns that same instance from provideView on every
 * call.
 */
package unnamed;

/**
 * Module of the week / month / year details page graph: hands the page to its presenter as the
 * presenter's view.
 */
public final class DayDetailsPeriodFragmentModule {

    public final DayDetailsPeriodView view;

    public DayDetailsPeriodFragmentModule(DayDetailsPeriodView view) {
        this.view = view;
    }

    public DayDetailsPeriodView provideView() {
        return view;
    }
}
