/*
 * Dagger factory for a WalletService binding. Each get call resolves both providers again, and
 * nothing is cached here, so every call returns whatever createLinkAccountUseCase builds from the
 * current provider values.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds a WalletService from the module, using a LinkdataRepository and an AccountProvider taken from
 * the two providers.
 */
public final class RecorderFactory implements Factory<WalletService> {

    public final FeatureModule module;
    public final Provider<LinkdataRepository> firstProvider;
    public final Provider<AccountProvider> secondProvider;

    public RecorderFactory(
            FeatureModule module,
            Provider<LinkdataRepository> firstProvider,
            Provider<AccountProvider> secondProvider) {
        this.module = module;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    public static RecorderFactory create(
            FeatureModule module,
            Provider<LinkdataRepository> firstProvider,
            Provider<AccountProvider> secondProvider) {
        return new RecorderFactory(module, firstProvider, secondProvider);
    }

    /**
     * Static entry point that callers can use without a factory instance. checkNotNullFromProvides
     * throws a NullPointerException if the module method returns null, so this never hands out
     * null.
     */
    public static WalletService provideRecorder(
            FeatureModule module,
            LinkdataRepository linkdataRepository,
            AccountProvider accountProvider) {
        return Preconditions.checkNotNullFromProvides(module.createLinkAccountUseCase(linkdataRepository, accountProvider));
    }

    @Override
    public WalletService get() {
        // firstProvider is resolved before secondProvider, following Java's left-to-right
        // evaluation of arguments.
        return provideRecorder(module, firstProvider.get(), secondProvider.get());
    }
}
