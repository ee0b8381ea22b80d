/*
 * An Android Service that is also a LifecycleOwner. Each lifecycle callback first tells the
 * ServiceLifecycleDispatcher, which posts the matching lifecycle event, and then runs the Service
 * default.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.LifecycleOwner;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ServiceLifecycleDispatcher;

public class LifecycleService extends Service implements LifecycleOwner {

    public final ServiceLifecycleDispatcher lifecycleRegistry = new ServiceLifecycleDispatcher(this);

    @Override
    public Lifecycle getLifecycle() {
        return this.lifecycleRegistry.getLifecycle();
    }

    @Override
    public IBinder onBind(Intent intent) {
        Intrinsics.checkNotNullParameter(intent, "intent");
        this.lifecycleRegistry.onServicePreSuperOnBind();
        // Returns no binder; the dispatcher call still records the bind in the lifecycle.
        return null;
    }

    @Override
    public void onCreate() {
        this.lifecycleRegistry.onServicePreSuperOnCreate();
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        this.lifecycleRegistry.onServicePreSuperOnDestroy();
        super.onDestroy();
    }

    @Override
    public void onStart(Intent intent, int startId) {
        this.lifecycleRegistry.onServicePreSuperOnStart();
        super.onStart(intent, startId);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The default onStartCommand calls onStart, which is where the dispatcher learns of the
        // start.
        return super.onStartCommand(intent, flags, startId);
    }
}
