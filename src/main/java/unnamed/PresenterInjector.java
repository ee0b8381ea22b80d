/*
 * Dagger members injector for the day details period presenter. Each injectMembers call takes one
 * AccountProvider from its provider and stores it in the presenter's userRepository field.
 */
package unnamed;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class PresenterInjector implements MembersInjector<DayDetailsPeriodPresenter> {
    private final Provider<AccountProvider> userRepositoryProvider;

    public PresenterInjector(Provider<AccountProvider> userRepositoryProvider) {
        this.userRepositoryProvider = userRepositoryProvider;
    }

    @Override
    public void injectMembers(DayDetailsPeriodPresenter instance) {
        injectUserRepository(instance, userRepositoryProvider.get());
    }

    public static void injectUserRepository(DayDetailsPeriodPresenter instance, AccountProvider userRepository) {
        instance.userRepository = userRepository;
    }
}
