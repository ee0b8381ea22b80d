/*
 * Binder proxy for the maps camera update factory. newLatLngBoundsWithPadding writes the bounds
 * and padding into a parcel, runs transaction code 10, and wraps the returned binder as a Value.
 * The reply parcel is recycled before the result is returned.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdateFactoryProxy extends BaseProxy implements CameraUpdateFactoryDelegate {
   public CameraUpdateFactoryProxy(IBinder binder) {
      super(binder, "com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate");
   }

   @Override
   public final Value newLatLngBoundsWithPadding(LatLngBounds bounds, int padding) throws RemoteException {
      Parcel data = obtainParcel();
      ParcelWriter.writeParcelable(data, bounds);
      data.writeInt(padding);
      Parcel reply = transactAndReadException(10, data);
      Value result = Value.Stub.asInterface(reply.readStrongBinder());
      reply.recycle();
      return result;
   }
}
