/*
 * Adapts a Kotlin function to JobHolder: both handle and invoke pass the throwable to the wrapped
 * function, and invoke returns Unit as Function1 requires.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class CancelHandler extends JobHolder {

    public final Function1<Throwable, Unit> handler;

    public CancelHandler(Function1<? super Throwable, Unit> handler) {
        // The cast narrows the wildcard type so handle can call invoke directly.
        this.handler = (Function1<Throwable, Unit>) handler;
    }

    @Override
    public void handle(Throwable th) {
        this.handler.invoke(th);
    }

    @Override
    public Object invoke(Object o) {
        handle((Throwable) o);
        return Unit.INSTANCE;
    }

}
