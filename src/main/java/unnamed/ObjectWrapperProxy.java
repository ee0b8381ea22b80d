/*
 * A Binder-backed proxy for IObjectWrapper that passes that interface's descriptor string to
 * RemoteProxy.
 */
package unnamed;

import com.google.android.gms.dynamic.IObjectWrapper;

import android.os.IBinder;

public final class ObjectWrapperProxy extends RemoteProxy implements IObjectWrapper {
    public ObjectWrapperProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.dynamic.IObjectWrapper");
    }
}
