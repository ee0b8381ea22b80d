/*
 * Associates each throwable with a list of suppressed throwables, keyed by weak references so an
 * entry does not keep its throwable reachable. Every lookup first purges entries whose throwables
 * were collected, then returns the stored list or atomically installs a new empty one.
 */
package unnamed;

import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.ConcurrentHashMap;

public final class SuppressedExceptionCache {
    /**
     * Initial capacity 16, load factor 0.75 and concurrency level 10.
     */
    public final ConcurrentHashMap<ThrowableWeakReference, List<Throwable>> cache = new ConcurrentHashMap<>(16, 0.75f, 10);
    public final ReferenceQueue<Throwable> referenceQueue = new ReferenceQueue<>();

    public final List<Throwable> getOrCreateSuppressed(Throwable throwable, boolean unusedFlag) {
        // Drop entries whose throwables have been garbage collected
        while (true) {
            // Only the keys stored through putIfAbsent are registered with this queue, so each
            // polled reference is a map key to drop.
            Reference<? extends Throwable> reference = this.referenceQueue.poll();
            if (reference == null) {
                break;
            }
            this.cache.remove(reference);
        }
        // The probe key is built without a queue, so it is never enqueued after it is discarded.
        ThrowableWeakReference throwableWeakReference = new ThrowableWeakReference(throwable, null);
        List<Throwable> list = this.cache.get(throwableWeakReference);
        if (list != null) {
            return list;
        }
        // A Vector synchronizes each add and get for threads that share the same list; it starts
        // with room for 2.
        List<Throwable> created = new Vector<>(2);
        // If another thread stored a list first, putIfAbsent returns it and the new one is
        // dropped, so all callers end up with one list per throwable.
        List<Throwable> existing = this.cache.putIfAbsent(new ThrowableWeakReference(throwable, this.referenceQueue), created);
        return existing == null ? created : existing;
    }
}
