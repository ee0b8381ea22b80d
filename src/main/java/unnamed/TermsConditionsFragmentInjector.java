/*
 * Fills the terms fragment's fields. injectMembers takes the account provider from its provider
 * and writes it through the static setter. Each static setter writes one field directly, so a
 * component can also call them on their own.
 */
package unnamed;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class TermsConditionsFragmentInjector implements MembersInjector<TermsConditionsFragment> {
    private final Provider<AccountProvider> accountProviderProvider;

    public TermsConditionsFragmentInjector(Provider<AccountProvider> accountProviderProvider) {
        this.accountProviderProvider = accountProviderProvider;
    }

    @Override
    public void injectMembers(TermsConditionsFragment instance) {
        injectAccountProvider(instance, accountProviderProvider.get());
    }

    public static void injectAccountProvider(TermsConditionsFragment instance, AccountProvider accountProvider) {
        instance.accountProvider = accountProvider;
    }

    public static void injectLinkdataRepository(TermsConditionsFragment instance, LinkdataRepository linkdataRepository) {
        instance.linkdataRepository = linkdataRepository;
    }
}
