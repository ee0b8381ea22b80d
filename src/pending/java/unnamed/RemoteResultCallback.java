/*
 * Binder interface, since it extends IInterface, through which a CallbackResult is passed back
 * across processes.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public interface RemoteResultCallback extends IInterface {

    /**
     * Binder callback. Each call can fail with RemoteException, which callers must handle.
     */
    void notifyResult(CallbackResult result) throws RemoteException;
}
