/*
 * Looks up the Android Context held in a dependency scope and turns any lookup failure, including
 * a failed cast, into a MissingContextException that points to androidContext() configuration.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import android.content.Context;

public final class AndroidContextResolver {
    public static final Context resolveContext(DependencyScope scope) {
        Intrinsics.checkNotNullParameter(scope, "<this>");
        try {
            return (Context) scope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null);
        } catch (Exception e) {
            // The caught exception is not attached as the cause.
            throw new MissingContextException("Can't resolve Context instance. Please use androidContext() function in your KoinApplication configuration.");
        }
    }
}
