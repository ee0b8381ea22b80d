/*
 * A typed key that matches lookups made either with itself or with the root of its base-key chain.
 * A cast function picks out matching elements.
 */
package unnamed;

public abstract class AbstractElementKey<B extends ElementContext.Element, E extends B> implements ElementContext.Key<E> {
    public final UnaryFunction<ElementContext.Element, E> safeCastFn;
    public final ElementContext.Key<?> topmostKey;

    public AbstractElementKey(ElementContext.Key<B> baseKey, UnaryFunction<? super ElementContext.Element, ? extends E> safeCast) {
        ElementContext.Key<?> resolvedKey;
        this.safeCastFn = (UnaryFunction<ElementContext.Element, E>) (UnaryFunction) safeCast;
        // The chain is flattened, so a key built on another AbstractElementKey stores that key's
        // root rather than the key itself.
        if (!(baseKey instanceof AbstractElementKey)) {
            resolvedKey = baseKey;
        } else {
            resolvedKey = ((AbstractElementKey) baseKey).topmostKey;
        }
        this.topmostKey = resolvedKey;
    }

    public final boolean isKeyOf(ElementContext.Key<?> key) {
        // Matches only by identity, either with this key or with its root.
        boolean matches = key == this || this.topmostKey == key;
        return matches;
    }

    public final E tryCast(ElementContext.Element current) {
        // The cast is unchecked, so the result is whatever safeCastFn returns.
        return (E) this.safeCastFn.invoke(current);
    }
}
