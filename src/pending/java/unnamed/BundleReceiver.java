package unnamed;

import android.os.Bundle;
import android.util.Log;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Binder callback that hands one received Bundle to a thread blocked in awaitBundle.
 */
public final class BundleReceiver extends BundleReceiverStub {

    public final AtomicReference<Bundle> result;
    /**
     * Guarded by the monitor of result; set once a bundle arrives so a late awaitBundle returns at
     * once instead of waiting.
     */
    public boolean ready;

    public BundleReceiver() {
        this.result = new AtomicReference<>();
    }

    /** Wait for a string to be present in a bundle given a timeout */
    public final String awaitString(long timeoutInMS) {
        return castBundleValue(awaitBundle(timeoutInMS), String.class);
    }

    /** Gets the value of type T to the key r in the bundle */
    public static final <T> T castBundleValue(Bundle bundle, Class<T> clazz) {
        if (bundle != null) {
            // The payload is expected under key "r"; a missing key or a null bundle yields null.
            Object obj = bundle.get("r");
            if (obj != null) {
                try {
                    return clazz.cast(obj);
                } catch (ClassCastException e) {
                    Log.w("AM", String.format("Unexpected object type. Expected, Received: %s, %s",
                            clazz.getCanonicalName(), obj.getClass().getCanonicalName()), e);
                    // A value of the wrong type is logged and rethrown, not turned into null.
                    throw e;
                }
            }
        }
        return null;
    }

    /** Getting the bundle result */
    public final Bundle awaitBundle(long timeoutInMS) {
        synchronized (this.result) {
            // Waits at most once, so a timeout or a spurious wakeup returns whatever result holds,
            // possibly null. A timeout of 0 waits with no limit.
            if (!this.ready) {
                try {
                    this.result.wait(timeoutInMS);
                } catch (InterruptedException ignored) {
                    // Interruption is swallowed and reported as a null result.
                    return null;
                }
            }
            return this.result.get();
        }
    }

    /** Stores the received bundle and wakes up a waiting reader */
    @Override
    public final void receiveBundle(Bundle bundle) {
        synchronized (this.result) {
            try {
                this.result.set(bundle);
                this.ready = true;
            } finally {
                // Runs in finally so a waiting reader is woken even if storing fails; notify wakes
                // only one waiter.
                this.result.notify();
            }
        }
    }
}
