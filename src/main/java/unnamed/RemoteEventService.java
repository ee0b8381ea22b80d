/*
 * A Binder interface for sending a grouped, named event with a Bundle and an event time in
 * milliseconds, and for asking the remote side for its version.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public interface RemoteEventService extends IInterface {

    void sendEvent(String group, String event, Bundle bundle, long eventTimeMs) throws RemoteException;

    int getVersion() throws RemoteException;

}
