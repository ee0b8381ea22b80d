/*
 * Each get calls module.provide() afresh, with no caching. provideNonNull throws with the
 * non-@Nullable message when the module returns null, so callers never receive null.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class ProvidesNonNullFactory implements ClientSupplier<Client<ClientConfig>> {
    public final ProvidesModule module;

    public ProvidesNonNullFactory(ProvidesModule module) {
        this.module = module;
    }

    public static ProvidesNonNullFactory create(ProvidesModule module) {
        return new ProvidesNonNullFactory(module);
    }

    public static Client<ClientConfig> provideNonNull(ProvidesModule module) {
        return Preconditions.checkNotNull(module.provide(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Client<ClientConfig> get() {
        return provideNonNull(this.module);
    }
}
