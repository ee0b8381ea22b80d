/*
 * Builds the presenters of the daily details screens with no arguments and no shared state.
 * Callers get independent objects.
 */
package unnamed;

/**
 * Provides the objects of its screen, each call a new one.
 */
public final class DailyDetailsModule {

    public DailyDetailsPresenter provideDailyDetailsPresenter() {
        return new DailyDetailsPresenter();
    }

    public BodyPresenter provideBodyPresenter() {
        return new BodyPresenter();
    }

    public HomeDailyDetailsDayPresenter provideHomeDailyDetailsDayPresenter() {
        return new HomeDailyDetailsDayPresenter();
    }

    /**
     * Despite the method name, this returns the presenter, not DailyDetailsNightViewModel.
     */
    public DailyDetailsNightPresenter provideDailyDetailsNightViewModel() {
        return new DailyDetailsNightPresenter();
    }
}
