package unnamed;

/**
 * Drives the body details screen: wires its period tab bar and reloads its page each time it comes
 * back to the front.
 */
public class BodyPresenter {

    public DailyDetailsTabs view;

    public void attachView(DailyDetailsTabs view) {
        this.view = view;
    }

    public void onResume() {
        if (view != null) {
            view.setupTabBarListener();
            view.updateUi();
        }
    }
}
