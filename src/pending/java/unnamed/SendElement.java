/*
 * Pairs an item with a continuation: D returns the item, while C, E and F each act on the
 * continuation, through u, i and e respectively.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public class SendElement<E> extends pm7 {
    public final E item;
    public final qf0<Unit> continuation;

    public SendElement(E item, qf0<? super Unit> cancellableContinuation) {
        this.item = item;
        // The cast is unchecked; it lets C, E and F use the continuation as qf0<Unit> rather than
        // through a wildcard type.
        this.continuation = (qf0<Unit>) cancellableContinuation;
    }

    @Override
    public void C() {
        continuation.u(sf0.a);
    }

    @Override
    public E D() {
        return item;
    }

    @Override
    public void E(lm0<?> closed) {
        Continuation continuation = this.continuation;
        u77.a companion = u77.b;
        // When closed, the waiting continuation is resumed with a value wrapping closed.K() rather
        // than with Unit.INSTANCE.
        continuation.i(u77.b(y77.a(closed.K())));
    }

    @Override
    public di8 F(pm4.b select) {
        // A null result of e(Unit.INSTANCE, null) maps to null, and any other result maps to
        // sf0.a.
        if (continuation.e(Unit.INSTANCE, null) == null) {
            return null;
        }
        return sf0.a;
    }

    @Override
    public String toString() {
        return wi1.a(this) + '@' + wi1.b(this) + '(' + D() + ')';
    }
}
