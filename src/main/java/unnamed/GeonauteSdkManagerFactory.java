/*
 * Dagger factory that builds a GeonauteSdkManager from a GeonauteModule and seven providers. get()
 * resolves every provider on each call and hands the values to the static
 * provideGeonauteSdkManager, which delegates to the module and rejects a null result. The field
 * names do not match the provider types, so the link between fields and arguments is purely
 * positional.
 */
package unnamed;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import dagger.internal.Factory;

import android.app.Application;

import com.torrodex.decathlonconnect.dependencies.geonautesdk.GeonauteSdkManager;

public final class GeonauteSdkManagerFactory implements Factory<GeonauteSdkManager> {
    public final GeonauteModule module;

    public final Provider<Application> application;

    public final Provider<LinkdataRepository> preferences;

    public final Provider<DatabaseUserManager> locationProvider;

    public final Provider<AccountProvider> userRepository;

    public final Provider<PreferencesAppManager> deviceRepository;

    public final Provider<LocationHelper> sessionStore;

    public final Provider<FirebaseAnalyticsManager> settingsStore;

    /**
     * Stores the module and providers without resolving them; dependencies are only created later,
     * inside get().
     */
    public GeonauteSdkManagerFactory(GeonauteModule module, Provider<Application> application,
                                     Provider<LinkdataRepository> preferences, Provider<DatabaseUserManager> locationProvider,
                                     Provider<AccountProvider> userRepository, Provider<PreferencesAppManager> deviceRepository,
                                     Provider<LocationHelper> sessionStore, Provider<FirebaseAnalyticsManager> settingsStore) {
        this.module = module;
        this.application = application;
        this.preferences = preferences;
        this.locationProvider = locationProvider;
        this.userRepository = userRepository;
        this.deviceRepository = deviceRepository;
        this.sessionStore = sessionStore;
        this.settingsStore = settingsStore;
    }

    /**
     * Static entry point that generated component code uses instead of the constructor; it takes
     * the same arguments in the same order.
     */
    public static GeonauteSdkManagerFactory create(GeonauteModule module, Provider<Application> application,
                                                   Provider<LinkdataRepository> preferences,
                                                   Provider<DatabaseUserManager> locationProvider,
                                                   Provider<AccountProvider> userRepository,
                                                   Provider<PreferencesAppManager> deviceRepository,
                                                   Provider<LocationHelper> sessionStore,
                                                   Provider<FirebaseAnalyticsManager> settingsStore) {
        return new GeonauteSdkManagerFactory(module, application, preferences, locationProvider, userRepository, deviceRepository, sessionStore, settingsStore);
    }

    /**
     * Usable without a factory instance, so callers holding ready dependencies can build the
     * manager directly.
     */
    public static GeonauteSdkManager provideGeonauteSdkManager(GeonauteModule instance, Application application,
                                                               LinkdataRepository preferences, DatabaseUserManager locationProvider,
                                                               AccountProvider userRepository, PreferencesAppManager deviceRepository,
                                                               LocationHelper sessionStore, FirebaseAnalyticsManager settingsStore) {
        // checkNotNullFromProvides throws NullPointerException if the module method returns null,
        // so callers of get() never receive null.
        return Preconditions.checkNotNullFromProvides(instance.provideGeonauteSdkManager(application, preferences, locationProvider, userRepository, deviceRepository, sessionStore, settingsStore));
    }

    @Override
    public GeonauteSdkManager get() {
        // The argument order must match the module method's parameter order, because the types
        // alone would not catch a swap between two providers. Whether repeated calls share
        // instances depends on how each provider is scoped.
        return provideGeonauteSdkManager(module, application.get(), preferences.get(), locationProvider.get(), userRepository.get(), deviceRepository.get(), sessionStore.get(), settingsStore.get());
    }
}
