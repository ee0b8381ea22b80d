package unnamed;

/**
 * Provides the objects of its screen, each call a new one.
 */
public final class DailyDetailsModule {

    public DailyDetailsViewModel provideDailyDetailsViewModel() {
        return new DailyDetailsViewModel();
    }

    public BodyPresenter provideBodyPresenter() {
        return new BodyPresenter();
    }

    public HomeDailyDetailsDayPresenter provideHomeDailyDetailsDayPresenter() {
        return new HomeDailyDetailsDayPresenter();
    }

    public DailyDetailsNightViewModel provideDailyDetailsNightViewModel() {
        return new DailyDetailsNightViewModel();
    }
}
