/*
 * Binder stub for a remote location listener. asInterface returns the local object when
 * queryLocalInterface finds one in this process, and otherwise wraps the binder in
 * LocationListenerProxy. dispatchTransaction handles only code 1, reading a Location and calling
 * onLocationChanged; any other code returns false.
 */
package unnamed;

import android.location.Location;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class LocationListenerStub extends CallbackStubBase implements RemoteLocationListener {
   public static RemoteLocationListener asInterface(IBinder binder) {
      IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.location.ILocationListener");
      return (RemoteLocationListener) (localInterface instanceof RemoteLocationListener ? (RemoteLocationListener)localInterface : new LocationListenerProxy(binder));
   }

   @Override
   public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
      if (code == 1) {
         this.onLocationChanged(ParcelUtils.readParcelable(data, Location.CREATOR));
         return true;
      }
      return false;
   }

   protected LocationListenerStub() {
      super(null);
   }

}
