package unnamed;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a Recorder from the module, using a LinkdataRepository and an AccountProvider taken from
 * the two providers.
 */
public final class RecorderFactory implements Factory<Recorder> {

    public final ComponentFactory2 module;
    public final Provider<LinkdataRepository> firstProvider;
    public final Provider<AccountProvider> secondProvider;

    public RecorderFactory(
            ComponentFactory2 module,
            Provider<LinkdataRepository> firstProvider,
            Provider<AccountProvider> secondProvider) {
        this.module = module;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    public static RecorderFactory create(
            ComponentFactory2 module,
            Provider<LinkdataRepository> firstProvider,
            Provider<AccountProvider> secondProvider) {
        return new RecorderFactory(module, firstProvider, secondProvider);
    }

    public static Recorder provideRecorder(
            ComponentFactory2 module,
            LinkdataRepository linkdataRepository,
            AccountProvider accountProvider) {
        // A null result from the module is rejected instead of being returned.
        return NullChecks.checkNotNull(module.createLinkAccountUseCase(linkdataRepository, accountProvider));
    }

    @Override
    public Recorder get() {
        // Nothing is cached here, so each call resolves both providers again.
        return provideRecorder(module, firstProvider.get(), secondProvider.get());
    }
}
