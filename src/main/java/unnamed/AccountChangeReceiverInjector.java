package unnamed;

/**
 * Sets the injected fields of AccountChangeReceiver; each call overwrites the field.
 */
public final class AccountChangeReceiverInjector {

    public static void injectUserRepository(AccountChangeReceiver instance, AccountProvider accountProvider) {
        instance.userRepository = accountProvider;
    }
}
