/*
 * An AtomicReference whose two methods pass the reference itself to ThrowableReferences, to add a
 * throwable or to terminate.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class AtomicThrowable extends AtomicReference {
    public Throwable terminate() {
        return ThrowableReferences.terminate(this);
    }

    public boolean addThrowable(Throwable th) {
        return ThrowableReferences.addThrowable(this, th);
    }
}
