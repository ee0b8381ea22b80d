/*
 * Recycles resources either right away on the calling thread or later on the main looper.
 * runOrPost recycles inline only when no inline recycle is already under way and the flag argument
 * is false. Otherwise it posts a what=1 message carrying the resource, which MainThreadCallback
 * handles by recycling it.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class MainThreadDispatcher {
    public final Handler handler = new Handler(Looper.getMainLooper(), new MainThreadCallback());
    public boolean running;

    public synchronized void runOrPost(RecyclableResource<?> resource, boolean isMainThread) {
        // While running is set, a recycle that calls back into this method on the same thread is
        // posted instead of nested.
        if (this.running || isMainThread) {
            this.handler.obtainMessage(1, resource).sendToTarget();
        } else {
            this.running = true;
            resource.recycle();
            this.running = false;
        }
    }

    public static final class MainThreadCallback implements Handler.Callback {
        @Override
        public boolean handleMessage(Message message) {
            if (message.what != 1) {
                return false;
            }
            ((RecyclableResource) message.obj).recycle();
            return true;
        }
    }
}
