/*
 * Kotlin function reference to LocationPermissionChecker's Context constructor, shared as INSTANCE
 * and given to the checker's SingletonHolder companion. The super arguments record arity 1, the
 * owner class, the name and the JVM signature. invoke rejects a null Context, then calls the
 * marker constructor, which delegates to the plain one.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import android.content.Context;

public final class PermissionCheckerConstructor extends FunctionReference implements Function1<Context, LocationPermissionChecker> {
    public static final PermissionCheckerConstructor INSTANCE = new PermissionCheckerConstructor();

    public PermissionCheckerConstructor() {
        super(1, LocationPermissionChecker.class, "<init>", "<init>(Landroid/content/Context;)V", 0);
    }

    @Override
    public final LocationPermissionChecker invoke(Context p0) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        return new LocationPermissionChecker(p0, (DefaultConstructorMarker) null);
    }
}
