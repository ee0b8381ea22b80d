/*
 * The client's handle on the upgrade service: it asks whether an upgrade runs or resumes and what
 * its state and type are, tells the service to reset or cancel, and registers one
 * IFirmwareUpgradeCallback; unregisterCallback takes no argument. Stub works only in-process, like
 * the callback's.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * Binder interface (AIDL form) of FirmwareUpgradeService: its state and upgrade type (as
 * ordinals), reset and cancel, and the client callback.
 */
public interface IFirmwareUpgradeService extends IInterface {

    void reset() throws RemoteException;

    boolean isResume() throws RemoteException;

    int getCurrentUpgradeType() throws RemoteException;

    void cancel() throws RemoteException;

    void registerCallback(IFirmwareUpgradeCallback callback) throws RemoteException;

    int getState() throws RemoteException;

    boolean isRunning() throws RemoteException;

    void unregisterCallback() throws RemoteException;

    /**
     * Local-side implementation base. The service runs in the app's own process, so the binder a
     * client gets on binding is the implementation itself.
     */
    abstract class Stub extends Binder implements IFirmwareUpgradeService {
        public static final String DESCRIPTOR = "com.torrodex.decathlonconnect.platform.firmware.IFirmwareUpgradeService";

        public Stub() {
            // Without this registration queryLocalInterface would not find the service, and
            // asInterface would return null to every client.
            attachInterface(this, DESCRIPTOR);
        }

        public static IFirmwareUpgradeService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            // A null binder and a binder of another interface both give null, so callers must
            // check the result before use.
            return local instanceof IFirmwareUpgradeService ? (IFirmwareUpgradeService) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
