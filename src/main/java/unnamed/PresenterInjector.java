package unnamed;

/**
 * Sets the injected fields of DayDetailsPeriodPresenter; each call overwrites the field.
 */
public final class PresenterInjector {

    public static void injectUserRepository(DayDetailsPeriodPresenter instance, AccountProvider userRepository) {
        instance.userRepository = userRepository;
    }
}
