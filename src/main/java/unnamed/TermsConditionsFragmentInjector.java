package unnamed;

/**
 * Sets the injected fields of TermsConditionsFragment; each call overwrites the field.
 */
public final class TermsConditionsFragmentInjector {

    public static void injectAccountProvider(TermsConditionsFragment instance, AccountProvider accountProvider) {
        instance.accountProvider = accountProvider;
    }

    public static void injectLinkdataRepository(TermsConditionsFragment instance, LinkdataRepository linkdataRepository) {
        instance.linkdataRepository = linkdataRepository;
    }
}
