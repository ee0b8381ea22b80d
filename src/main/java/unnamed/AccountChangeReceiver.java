/*
 * Holds an AccountProvider that AccountChangeReceiverInjector assigns to the public userRepository
 * field.
 */
package unnamed;

public class AccountChangeReceiver {
    public AccountProvider userRepository;
}
