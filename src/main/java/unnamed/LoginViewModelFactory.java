/*
 * Dagger factory that builds a LoginViewModel on each get(): the application comes from its
 * provider, and DependencyFactory2.provideLoginViewModel does the building. The static provide
 * lets callers that already hold both skip the provider. checkNotNullFromProvides throws
 * NullPointerException if the module returns null.
 */
package unnamed;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provides the {@link LoginViewModel} built by {@link DependencyFactory2#provideLoginViewModel}; nothing is cached here.
 */
public final class LoginViewModelFactory implements Factory<LoginViewModel> {
    public final DependencyFactory2 module;
    public final Provider<Application> applicationProvider;

    public LoginViewModelFactory(DependencyFactory2 module, Provider<Application> applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    public static LoginViewModelFactory create(DependencyFactory2 module, Provider<Application> applicationProvider) {
        return new LoginViewModelFactory(module, applicationProvider);
    }

    public static LoginViewModel provide(DependencyFactory2 instance, Application application) {
        return Preconditions.checkNotNullFromProvides(instance.provideLoginViewModel(application));
    }

    @Override
    public LoginViewModel get() {
        // Each get() makes a fresh application lookup and a fresh module call.
        return provide(module, applicationProvider.get());
    }
}
