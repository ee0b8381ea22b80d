/*
 * Singleton context element that serves as its own key. Every context operation, fold, minusKey,
 * plus and get, delegates to Dispatcher2.Element.Defaults with this instance as the element.
 */
package unnamed;

public final class CoroutineContextEmpty implements Dispatcher2.Element, Dispatcher2.Key<CoroutineContextEmpty> {
    public static final CoroutineContextEmpty INSTANCE = new CoroutineContextEmpty();

    @Override
    public <R> R fold(R initial, BiOperation<? super R, ? super Dispatcher2.Element, ? extends R> operation) {
        return Dispatcher2.Element.Defaults.fold(this, initial, operation);
    }

    @Override
    public Dispatcher2 minusKey(Dispatcher2.Key<?> key) {
        return Dispatcher2.Element.Defaults.minusKey(this, key);
    }

    @Override
    public Dispatcher2 plus(Dispatcher2 context) {
        return Dispatcher2.Element.Defaults.plus(this, context);
    }

    @Override
    public <E extends Dispatcher2.Element> E get(Dispatcher2.Key<E> key) {
        return Dispatcher2.Element.Defaults.get(this, key);
    }

    /**
     * Element and key are the same object, so a lookup by INSTANCE finds INSTANCE.
     */
    @Override
    public Dispatcher2.Key<?> getKey() {
        return this;
    }
}
