/*
 * Supplies a ContextDependency by asking the wrapped ContextModule on each get call and passing
 * the result through a non-null check before returning it.
 */
package unnamed;

public final class ContextModuleFactory implements Factory<ContextDependency> {
    public final ContextModule module;

    public ContextModuleFactory(ContextModule module) {
        this.module = module;
    }

    /**
     * Each call asks the module anew; nothing is cached here.
     */
    public static ContextDependency provide(ContextModule module) {
        return ClientPreconditions.checkNonNullProvides(module.provideDependency());
    }
    @Override
    public ContextDependency get() {
        return provide(module);
    }
}
