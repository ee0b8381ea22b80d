/*
 * Dagger-style factory that yields an SdkManager by asking the ComponentFactory module to build
 * one from the Application its provider supplies. get() fetches the Application first, then calls
 * the static provide. Each get() builds again, so any sharing is up to the graph that uses this
 * factory.
 */
package unnamed;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provides the {@link SdkManager} built by {@link ComponentFactory#createGeonauteSdkManager}; nothing is cached here.
 */
public final class SdkManagerFactory implements Factory<SdkManager> {
    public final ComponentFactory module;
    public final Provider<Application> applicationProvider;

    public SdkManagerFactory(ComponentFactory module, Provider<Application> applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    public static SdkManagerFactory create(ComponentFactory module, Provider<Application> applicationProvider) {
        return new SdkManagerFactory(module, applicationProvider);
    }

    public static SdkManager provide(ComponentFactory instance, Application application) {
        // checkNotNullFromProvides throws a NullPointerException when the module returns null,
        // instead of handing null on.
        return Preconditions.checkNotNullFromProvides(instance.createGeonauteSdkManager(application));
    }

    @Override
    public SdkManager get() {
        return provide(module, applicationProvider.get());
    }
}
