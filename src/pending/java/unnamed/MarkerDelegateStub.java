package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public abstract class MarkerDelegateStub extends BinderStub implements IMarkerDelegate {

    /**
     * Converts a binder into an {@link IMarkerDelegate}, using the local implementation when there is one.
     */
    public static IMarkerDelegate asInterface(IBinder binder) {
        // A null binder gives null.
        if (binder == null) {
            return null;
        }
        // A binder in the same process returns its local object directly; any other binder is
        // wrapped in a proxy.
        IInterface iInterface = binder.queryLocalInterface("com.google.android.gms.maps.model.internal.IMarkerDelegate");
        if (iInterface instanceof IMarkerDelegate) {
            return (IMarkerDelegate) iInterface;
        }
        return new MarkerDelegateProxy(binder);
    }

    protected MarkerDelegateStub() {
        super(null);
    }
}
