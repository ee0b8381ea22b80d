package unnamed;

/**
 * Sets the injected fields of DailyDetailsBaseActivity; each call overwrites the field.
 */
public final class DailyDetailsActivityInjector {

    public static void injectViewModel(DailyDetailsBaseActivity instance, DailyDetailsPresenter dailyDetailsPresenter) {
        instance.mPresenter = dailyDetailsPresenter;
    }
}
