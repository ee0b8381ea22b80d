/*
 * Holds one continuation: C ignores the Throwable it is given, so failure and normal completion
 * both hand Unit to the continuation's i, and invoke casts its argument to Throwable, calls C and
 * returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

// Resumes the continuation with Unit once invoked.
public final class ContinuationResumer extends d74 {
    public final Continuation<Unit> continuation;

    public ContinuationResumer(Continuation<? super Unit> continuation) {
        this.continuation = (Continuation<Unit>) continuation;
    }

    @Override
    public void C(Throwable th) {
        Continuation<Unit> target = this.continuation;
        u77.a companion = u77.b;
        target.i(u77.b(Unit.INSTANCE));
    }

    @Override
    public Object invoke(Object o) {
        C((Throwable) o);
        return Unit.INSTANCE;
    }
}
