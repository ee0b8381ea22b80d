/*
 * Client-side binder proxy for the com.google.android.gms.dynamite.IDynamiteLoaderV2 interface. It
 * offers two remote calls that take the same arguments and differ only in transaction code.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class DynamiteLoaderProxy extends BinderProxy {
    public DynamiteLoaderProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.dynamite.IDynamiteLoaderV2");
    }

    /**
     * Writes two interfaces, a string and an int in that order, and sends transaction 2. It reads
     * a strong binder from the reply and wraps it with Value.Stub.asInterface. The reply parcel is
     * recycled after reading.
     */
    public final Value createModule(Value value, String str, int i, Value value2) throws RemoteException {
        Parcel originalDataObject = obtainData();
        ParcelUtils.writeInterface(originalDataObject, value);
        originalDataObject.writeString(str);
        originalDataObject.writeInt(i);
        ParcelUtils.writeInterface(originalDataObject, value2);
        Parcel dataSecond = this.transact(2, originalDataObject);
        Value dataSecondProjection = Value.Stub.asInterface(dataSecond.readStrongBinder());
        dataSecond.recycle();
        return dataSecondProjection;
    }

    public final Value createModuleV2(Value value, String str, int i, Value value2) throws RemoteException {
        Parcel dataObject = obtainData();
        ParcelUtils.writeInterface(dataObject, value);
        dataObject.writeString(str);
        dataObject.writeInt(i);
        ParcelUtils.writeInterface(dataObject, value2);
        // Same layout as createModule, sent as transaction 3.
        Parcel dataSecond = this.transact(3, dataObject);
        Value dataSecondProjection = Value.Stub.asInterface(dataSecond.readStrongBinder());
        dataSecond.recycle();
        return dataSecondProjection;
    }
}
