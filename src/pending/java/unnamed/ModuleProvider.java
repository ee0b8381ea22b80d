/*
 * Builds an ApiClient from an ApiModule, fetching the user-agent string from its
 * DependencyProvider each time get is called.
 */
package unnamed;

public final class ModuleProvider implements Provider<ApiClient> {

    public final ApiModule module;

    public final DependencyProvider<String> provider;

    public ModuleProvider(ApiModule module, DependencyProvider<String> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static ModuleProvider create(ApiModule module, DependencyProvider<String> provider) {
        return new ModuleProvider(module, provider);
    }

    @Override
    public ApiClient get() {
        // Nothing is cached: each call queries the provider again and asks the module for a new
        // client.
        return provideValue(module, provider.get());
    }

    public static ApiClient provideValue(ApiModule instance, String userAgent) {
        // Passes the module's result through NullChecks2.checkNotNull with the message for the
        // null case.
        return NullChecks2.checkNotNull(instance.provideApiClient(userAgent), "Cannot return null from a non-@Nullable @Provides method");
    }
}
