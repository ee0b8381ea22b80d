/*
 * Answers whether location permission is granted, using a Context supplied at construction but
 * resolved lazily through ContextProvider. The Companion is a SingletonHolder built with
 * PermissionCheckerConstructor, so the shared instance is created from a Context through that
 * function reference.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.LazyKt;
import android.content.Context;
import com.torrodex.decathlonconnect.utils.SingletonHolder;

public final class LocationPermissionChecker {
    public static final Companion Companion = new Companion(null);
    public final Lazy contextLazy;

    public LocationPermissionChecker(Context context) {
        this.contextLazy = LazyKt.lazy(new ContextProvider(context));
    }

    public LocationPermissionChecker(Context context, DefaultConstructorMarker marker) {
        this(context);
    }

    public final Context getContext() {
        return (Context) this.contextLazy.getValue();
    }

    /**
     * A null permission name throws. A checkSelfPermission result of 0, Android's granted value,
     * counts as granted, and any other value counts as denied.
     */
    public final boolean isPermissionGranted(String permission) {
        Intrinsics.checkNotNullParameter(permission, "permission");
        return ColorResolver.checkSelfPermission(this.getContext(), permission) == 0;
    }

    /**
     * Either coarse or fine location permission is enough. Both are always checked, because both
     * calls run before the OR.
     */
    public final boolean hasLocationPermission() {
        boolean coarse = this.isPermissionGranted("android.permission.ACCESS_COARSE_LOCATION");
        boolean fine = this.isPermissionGranted("android.permission.ACCESS_FINE_LOCATION");
        return coarse || fine;
    }

    public static final class Companion extends SingletonHolder<LocationPermissionChecker, Context> {
        public Companion() {
            super(PermissionCheckerConstructor.INSTANCE);
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
