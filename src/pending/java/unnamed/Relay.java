/*
 * Abstract Observable that also takes values in as a Consumer. Subclasses supply accept and
 * isActive, and serialized returns an io7 wrapper around them.
 */
package unnamed;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

public abstract class Relay<T> extends Observable<T> implements Consumer<T> {
    public final Relay<T> serialized() {
        // Already an io7 is returned as is, so repeated calls never wrap twice.
        return this instanceof io7 ? this : new io7<>(this);
    }

    @Override
    public abstract void accept(T t);

    public abstract boolean isActive();
}
