/*
 * Base for a process-wide service connection manager. getInstance lazily builds a single
 * ServiceConnectionManagerImpl under a static lock, and subclasses implement binding and
 * unbinding. The implementation runs on either a dedicated handler thread or the main looper.
 */
package unnamed;

import android.content.Context;
import android.content.ServiceConnection;
import android.os.HandlerThread;

import java.util.concurrent.Executor;

public abstract class ServiceConnectionManager {
    public static final Object lock = new Object();
    public static int playServicesVersion = 4225;
    public static ServiceConnectionManagerImpl instance;
    public static HandlerThread handlerThread;
    public static boolean useHandlerThread;

    public ServiceConnectionManager() {
    }

    public static int getPlayServicesVersion() {
        return playServicesVersion;
    }

    /**
     * Packs the package, class, flags and releasable flag into a ServiceConnectionConfig, then
     * delegates to the subclass's unbind.
     */
    public final void unbindByName(String packageName, String className, int flags, ServiceConnection serviceConnection, String callingName, boolean subscribeToReleasable) {
        this.unbindServiceInternal(new ServiceConnectionConfig(packageName, className, flags, subscribeToReleasable), serviceConnection, callingName);
    }

    /**
     * The application context is stored, never the caller's context. useHandlerThread is read only
     * on first creation, so changing it later does not affect the existing instance. Calling
     * getOrCreateHandlerThread while holding lock works because Java monitors are reentrant.
     */
    public static ServiceConnectionManager getInstance(Context context) {
        Object obj = lock;
        synchronized (obj) {
            if (instance == null) {
                instance = new ServiceConnectionManagerImpl(context.getApplicationContext(), useHandlerThread ? ServiceConnectionManager.getOrCreateHandlerThread().getLooper() : context.getMainLooper());
            }
            return instance;
        }
    }

    /**
     * Creates the named thread with priority 9 and starts it at most once. Later calls return the
     * same running thread.
     */
    public static HandlerThread getOrCreateHandlerThread() {
        Object obj = lock;
        synchronized (obj) {
            HandlerThread handlerThread2 = handlerThread;
            if (handlerThread2 != null) {
                return handlerThread2;
            }
            handlerThread = new HandlerThread("GoogleApiHandler", 9);
            handlerThread.start();
            return handlerThread;
        }
    }

    public abstract boolean bindServiceInternal(ServiceConnectionConfig serviceName, ServiceConnection serviceConnection, String str, Executor executor);

    public abstract void unbindServiceInternal(ServiceConnectionConfig serviceName, ServiceConnection serviceConnection, String str);
}
