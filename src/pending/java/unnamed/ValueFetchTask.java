/*
 * Runnable that fetches a value from the owner's provider store, using the configured key and an
 * empty collection. It stores the value in a shared AtomicReference and then notifies a thread
 * waiting on that same reference.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class ValueFetchTask implements Runnable
{
    public final ValueOwner owner;
    public final AtomicReference result;
    
    public ValueFetchTask(final ValueOwner owner, final AtomicReference result) {
        this.owner = owner;
        this.result = result;
    }
    
    @Override
    public final void run() {
        final AtomicReference result = this.result;
        // notify requires holding the reference's monitor. The finally block sends it even when
        // the fetch throws, so a waiter still wakes, and the reference keeps its old value.
        synchronized (result) {
            try {
                this.result.set(this.owner.provider.getStore().fetch(this.owner.provider.getConfig().getKey(), CollectionsHolder.EMPTY));
            }
            finally {
                // wake up the thread waiting for the result
                this.result.notify();
            }
        }
    }
}
