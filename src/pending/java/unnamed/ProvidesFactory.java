/*
 * Provider whose get() asks the wrapped DependencyModule for a ProvidedDependency on each call and
 * fails with the fixed message if the module returns null. The static provideNonNull runs the same
 * check without needing a factory instance.
 */
package unnamed;

public final class ProvidesFactory implements ValueProvider<ProvidedDependency> {
    public final DependencyModule module;

    public ProvidesFactory(DependencyModule module) {
        this.module = module;
    }

    public static ProvidesFactory create(DependencyModule module) {
        return new ProvidesFactory(module);
    }

    public static ProvidedDependency provideNonNull(DependencyModule module) {
        return ProvidesPreconditions.checkNotNull(
                module.provideDependency(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public ProvidedDependency get() {
        return provideNonNull(module);
    }
}
