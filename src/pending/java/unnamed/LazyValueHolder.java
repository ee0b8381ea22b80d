/*
 * Defers calling valueProducer until the first resolve or getValue. getValue only delegates to
 * resolve, so both return whatever the Lazy holds.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.LazyKt;

/**
 * The producer runs inside lazy, and resolve and getValue both read it.
 */
public final class LazyValueHolder<T> implements ValueHolder<T> {
    public LazyValueHolder(Action3<? extends T> valueProducer) {
        // A null producer is rejected here, at construction, not on first use.
        Intrinsics.checkNotNullParameter(valueProducer, "valueProducer");
        lazy = LazyKt.a(valueProducer);
    }

    public final T resolve() {
        return (T) lazy.getValue();
    }

    public final Lazy lazy;

    @Override
    public T getValue() {
        return resolve();
    }
}
