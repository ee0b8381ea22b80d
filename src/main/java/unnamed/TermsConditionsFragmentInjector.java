/*
 * Injects an AccountProvider and a LinkdataRepository into fields of a TermsConditionsFragment.
 * injectMembers asks each provider for a value at the moment of injection, not at construction,
 * and passes the values to the static setters. These setters can also be called on their own.
 */
package unnamed;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class TermsConditionsFragmentInjector implements MembersInjector<TermsConditionsFragment> {
    private final Provider<AccountProvider> accountProviderProvider;
    private final Provider<LinkdataRepository> linkdataRepositoryProvider;

    public TermsConditionsFragmentInjector(
            Provider<AccountProvider> accountProviderProvider,
            Provider<LinkdataRepository> linkdataRepositoryProvider) {
        this.accountProviderProvider = accountProviderProvider;
        this.linkdataRepositoryProvider = linkdataRepositoryProvider;
    }

    @Override
    public void injectMembers(TermsConditionsFragment instance) {
        // The account provider is assigned before the repository. Each get runs on every
        // injectMembers call.
        injectAccountProvider(instance, accountProviderProvider.get());
        injectLinkdataRepository(instance, linkdataRepositoryProvider.get());
    }

    public static void injectAccountProvider(TermsConditionsFragment instance, AccountProvider accountProvider) {
        instance.accountProvider = accountProvider;
    }

    public static void injectLinkdataRepository(TermsConditionsFragment instance, LinkdataRepository linkdataRepository) {
        instance.linkdataRepository = linkdataRepository;
    }
}
