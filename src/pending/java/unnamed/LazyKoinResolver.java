/*
 * Resolves EventTracker lazily: the lookup runs only on the first resolve() call, so the container
 * must have its modules loaded by then.
 */
package unnamed;

public final class LazyKoinResolver implements ContainerComponent {
    public final LazyValue lazyValue;

    @Override
    public Container getContainer() {
        return ContainerComponent.DefaultImpls.getContainer(this);
    }

    public final Object resolve() {
        return this.lazyValue.getValue();
    }

    public LazyKoinResolver(NameQualifier qualifier, Object parameter) {
        this.lazyValue = LazyValues.create(PlatformDefaults.INSTANCE.getLazyMode(), new KoinResolveAction(this, qualifier, new ParametersFactory(parameter)));
    }
}
