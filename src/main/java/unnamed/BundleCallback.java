/*
 * Binder callback interface that delivers a single Bundle result to onResult.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public interface BundleCallback extends IInterface {
    void onResult(Bundle result) throws RemoteException;
}
