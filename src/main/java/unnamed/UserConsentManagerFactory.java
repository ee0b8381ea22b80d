/*
 * Dagger factory that asks the settings module for a UserConsentManager on every get. The static
 * provide can be used without a factory instance.
 */
package unnamed;

import com.torrodex.decathlonconnect.dependencies.consent.UserConsentManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provides the {@link UserConsentManager} built by {@link SettingsModule#provideUserConsentManager}; nothing is cached here.
 */
public final class UserConsentManagerFactory implements Factory<UserConsentManager> {
    public final SettingsModule module;

    public UserConsentManagerFactory(SettingsModule module) {
        this.module = module;
    }

    public static UserConsentManagerFactory create(SettingsModule module) {
        return new UserConsentManagerFactory(module);
    }

    public static UserConsentManager provide(SettingsModule instance) {
        // checkNotNullFromProvides throws if the module returns null, so get never hands out null.
        return Preconditions.checkNotNullFromProvides(instance.provideUserConsentManager());
    }

    @Override
    public UserConsentManager get() {
        return provide(module);
    }
}
