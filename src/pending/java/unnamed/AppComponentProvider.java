package unnamed;

import dagger.internal.Factory;

import android.app.Application;

public final class AppComponentProvider implements ProviderFactory<AppComponent> {
    public static AppComponent provideComponent(AppModule provider, Application application) {
        return Instances.requireNonNull(provider.provideComponent(application));
    }
}
