package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class BinderStub2 extends Binder implements IInterface {

    /**
     * Subclasses handle their own call codes here. Returning false reports the code as not
     * handled.
     */
    public boolean handleCustomTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        return false;
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    /**
     * Attaching the descriptor lets queryLocalInterface return this object directly to callers in
     * the same process.
     */
    public BinderStub2(String descriptor) {
        attachInterface(this, descriptor);
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Codes above the last user call code are system transactions handled by Binder itself;
        // user call codes must carry this interface's token.
        if (code > 16777215) {
            if (super.onTransact(code, data, reply, flags)) {
                return true;
            }
        } else {
            data.enforceInterface(getInterfaceDescriptor());
        }
        // System codes that Binder did not handle also fall through to here.
        return handleCustomTransaction(code, data, reply, flags);
    }
}
