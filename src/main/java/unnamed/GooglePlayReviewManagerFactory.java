/*
 * Builds the review manager by calling SyncModule with a Context and the preferences manager taken
 * from their providers. The static create and provide let callers build the factory or the value
 * without an existing instance, and provide rejects a null from the module through
 * checkNotNullFromProvides. Every get asks the module again, so any single shared instance must
 * come from outside this class.
 */
package unnamed;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provides the {@link GooglePlayReviewManager} built by {@link SyncModule#provideGooglePlayReviewManager}; nothing is cached here.
 */
public final class GooglePlayReviewManagerFactory implements Factory<GooglePlayReviewManager> {
    public final SyncModule module;
    public final Provider<Context> contextProvider;
    public final Provider<PreferencesAppManager> preferencesAppManagerProvider;

    public GooglePlayReviewManagerFactory(SyncModule module, Provider<Context> contextProvider, Provider<PreferencesAppManager> preferencesAppManagerProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.preferencesAppManagerProvider = preferencesAppManagerProvider;
    }

    public static GooglePlayReviewManagerFactory create(SyncModule module, Provider<Context> contextProvider, Provider<PreferencesAppManager> preferencesAppManagerProvider) {
        return new GooglePlayReviewManagerFactory(module, contextProvider, preferencesAppManagerProvider);
    }

    public static GooglePlayReviewManager provide(SyncModule instance, Context context, PreferencesAppManager preferencesAppManager) {
        return Preconditions.checkNotNullFromProvides(instance.provideGooglePlayReviewManager(context, preferencesAppManager));
    }

    @Override
    public GooglePlayReviewManager get() {
        // Both providers are queried on every call, context first and then preferences.
        return provide(module, contextProvider.get(), preferencesAppManagerProvider.get());
    }
}
