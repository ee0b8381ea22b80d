/*
 * Binder interface with one call sending a string, Bundle and BundleCallback, which may throw
 * RemoteException.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public interface RemoteCallback extends IInterface {
    void send200Response(String str, Bundle bundle, BundleCallback bundleCallback) throws RemoteException;
}
