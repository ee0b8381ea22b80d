/*
 * Holds one view set by attachView. start must come after attachView, otherwise it does nothing.
 */
package unnamed;

/**
 * Drives the night details screen: wires its period tab bar when the screen starts.
 */
public class DailyDetailsNightPresenter {

    public DailyDetailsNightView view;

    public void attachView(DailyDetailsNightView view) {
        this.view = view;
    }

    public void start() {
        if (view != null) {
            view.setupTabListener();
        }
    }
}
