/*
 * Dagger members injector for DailyDetailsBaseActivity. injectMembers takes one presenter from the
 * provider and writes it straight into the activity's mPresenter field.
 */
package unnamed;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class DailyDetailsActivityInjector implements MembersInjector<DailyDetailsBaseActivity> {
    private final Provider<DailyDetailsPresenter> viewModelProvider;

    public DailyDetailsActivityInjector(Provider<DailyDetailsPresenter> viewModelProvider) {
        this.viewModelProvider = viewModelProvider;
    }

    @Override
    public void injectMembers(DailyDetailsBaseActivity instance) {
        injectViewModel(instance, viewModelProvider.get());
    }

    /**
     * Static, so the presenter can be set without an injector instance; a second call replaces the
     * first value.
     */
    public static void injectViewModel(DailyDetailsBaseActivity instance, DailyDetailsPresenter dailyDetailsPresenter) {
        instance.mPresenter = dailyDetailsPresenter;
    }
}
