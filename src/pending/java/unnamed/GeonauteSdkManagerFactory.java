package unnamed;

import dagger.internal.Factory;

import android.app.Application;

import com.torrodex.decathlonconnect.dependencies.geonautesdk.GeonauteSdkManager;

/**
 * Injection factory that builds a new GeonauteSdkManager on every get() call from the module and
 * seven providers.
 */
public final class GeonauteSdkManagerFactory implements Factory<GeonauteSdkManager> {
    /**
     * The field names past application do not match their types: preferences holds
     * LinkdataRepository, locationProvider DatabaseUserManager, userRepository AccountProvider,
     * deviceRepository PreferencesAppManager, sessionStore LocationHelper, settingsStore
     * FirebaseAnalyticsManager.
     */
    public final GeonauteSdkModule module;

    public final DependencyProvider<Application> application;

    public final DependencyProvider<LinkdataRepository> preferences;

    public final DependencyProvider<DatabaseUserManager> locationProvider;

    public final DependencyProvider<AccountProvider> userRepository;

    public final DependencyProvider<PreferencesAppManager> deviceRepository;

    public final DependencyProvider<LocationHelper> sessionStore;

    public final DependencyProvider<FirebaseAnalyticsManager> settingsStore;

    public GeonauteSdkManagerFactory(GeonauteSdkModule module, DependencyProvider<Application> application,
                                     DependencyProvider<LinkdataRepository> preferences, DependencyProvider<DatabaseUserManager> locationProvider,
                                     DependencyProvider<AccountProvider> userRepository, DependencyProvider<PreferencesAppManager> deviceRepository,
                                     DependencyProvider<LocationHelper> sessionStore, DependencyProvider<FirebaseAnalyticsManager> settingsStore) {
        this.module = module;
        this.application = application;
        this.preferences = preferences;
        this.locationProvider = locationProvider;
        this.userRepository = userRepository;
        this.deviceRepository = deviceRepository;
        this.sessionStore = sessionStore;
        this.settingsStore = settingsStore;
    }

    public static GeonauteSdkManagerFactory create(GeonauteSdkModule module, DependencyProvider<Application> application,
                                                   DependencyProvider<LinkdataRepository> preferences,
                                                   DependencyProvider<DatabaseUserManager> locationProvider,
                                                   DependencyProvider<AccountProvider> userRepository,
                                                   DependencyProvider<PreferencesAppManager> deviceRepository,
                                                   DependencyProvider<LocationHelper> sessionStore,
                                                   DependencyProvider<FirebaseAnalyticsManager> settingsStore) {
        return new GeonauteSdkManagerFactory(module, application, preferences, locationProvider, userRepository, deviceRepository, sessionStore, settingsStore);
    }

    public static GeonauteSdkManager provideGeonauteSdkManager(GeonauteSdkModule instance, Application application,
                                                               LinkdataRepository preferences, DatabaseUserManager locationProvider,
                                                               AccountProvider userRepository, PreferencesAppManager deviceRepository,
                                                               LocationHelper sessionStore, FirebaseAnalyticsManager settingsStore) {
        // A null result from the module fails here rather than reaching the injected object.
        return ClientPreconditions.checkNotNullFromProvides(instance.provideGeonauteSdkManager(application, preferences, locationProvider, userRepository, deviceRepository, sessionStore, settingsStore));
    }

    @Override
    public GeonauteSdkManager get() {
        // Each provider is resolved in the same order as the module method's parameters;
        // reordering arguments would pass mismatched dependencies.
        return provideGeonauteSdkManager(module, application.get(), preferences.get(), locationProvider.get(), userRepository.get(), deviceRepository.get(), sessionStore.get(), settingsStore.get());
    }
}
