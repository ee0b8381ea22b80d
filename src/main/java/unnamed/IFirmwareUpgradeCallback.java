/*
 * Three notices from the upgrade service: progress, a state change naming the device with both the
 * old and the new state, and an error with a code and message; each one carries silentMode. Stub
 * lets an in-process object act as its own binder.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * Binder interface (AIDL form) through which FirmwareUpgradeService tells its bound clients how an
 * upgrade goes. States are FirmwareUpgradeService.FirmwareUpgradeState ordinals.
 */
public interface IFirmwareUpgradeCallback extends IInterface {

    void onProgress(int progress, boolean silentMode) throws RemoteException;

    void onStateChanged(String deviceName, int previousState, int state, boolean silentMode) throws RemoteException;

    void onError(int errorCode, String message, boolean silentMode) throws RemoteException;

    /**
     * Local-side implementation base. Clients live in the app's own process, so the binder handed
     * around is the implementation itself.
     */
    abstract class Stub extends Binder implements IFirmwareUpgradeCallback {
        public static final String DESCRIPTOR = "com.torrodex.decathlonconnect.platform.firmware.IFirmwareUpgradeCallback";

        public Stub() {
            // Registers this object under DESCRIPTOR so queryLocalInterface on it returns itself;
            // without it asInterface would give null.
            attachInterface(this, DESCRIPTOR);
        }

        public static IFirmwareUpgradeCallback asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            // A binder from another process has no local interface here, so it yields null rather
            // than a proxy.
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof IFirmwareUpgradeCallback ? (IFirmwareUpgradeCallback) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
