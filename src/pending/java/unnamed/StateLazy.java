/*
 * A local value backed by a required default factory; provideWith pairs this local and a given
 * value in a ProvidedEntry flagged true.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public abstract class StateLazy<T> extends LocalValue<T> {
    public StateLazy(ValueFactory<? extends T> defaultFactory) {
        super(defaultFactory, null);
        Intrinsics.checkNotNullParameter(defaultFactory, "defaultFactory");
    }

    public final ProvidedEntry<T> provideWith(T defaultValue) {
        return new ProvidedEntry<>(this, defaultValue, true);
    }
}
