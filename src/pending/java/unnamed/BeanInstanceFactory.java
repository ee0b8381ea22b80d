package unnamed;

/**
 * Factory that produces an instance by delegating to the inherited creation call, a(context), on
 * each request.
 */
public final class BeanInstanceFactory<T> extends j24<T> {

    public BeanInstanceFactory(final e20<T> beanDefinition) {
        super(beanDefinition);
        u44.g(beanDefinition, "beanDefinition");
    }

    @Override
    public T b(final e24 context) {
        u44.g(context, "context");
        // Each call to b creates through a(context); this class keeps no cached instance of its
        // own.
        return a(context);
    }
}
