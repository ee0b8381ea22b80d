/*
 * Passes its bean definition to j24, then answers b by returning the inherited a for the same
 * non-null context.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class BeanInstanceFactory<T> extends j24<T> {

    public BeanInstanceFactory(final e20<T> beanDefinition) {
        super(beanDefinition);
        Intrinsics.checkNotNullParameter(beanDefinition, "beanDefinition");
    }

    @Override
    public T b(final e24 context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return a(context);
    }
}
