package unnamed;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

/**
 * Weak reference to a Throwable, compared by the identity of its referent.
 */
public final class ThrowableWeakReference extends WeakReference<Throwable> {

    /**
     * Stored at construction so the hash stays stable after the referent is cleared.
     */
    public final int identityHash;

    public ThrowableWeakReference(Throwable referent, ReferenceQueue<Throwable> weakReferenceQueue) {
        super(referent, weakReferenceQueue);
        this.identityHash = System.identityHashCode(referent);
    }

    @Override
    public final boolean equals(Object o) {
        // The exact-class check keeps equality symmetric; subclasses and other types never compare
        // equal.
        if (o == null || o.getClass() != ThrowableWeakReference.class) {
            return false;
        }

        if (this == o) {
            return true;
        }

        ThrowableWeakReference otherKey = (ThrowableWeakReference) o;
        //Use '==' comparison to ensure the referent is
        // the same Throwable instance, not merely equal
        return identityHash == otherKey.identityHash
                && get() == otherKey.get();
    }

    @Override
    public final int hashCode() {
        return identityHash;
    }
}
