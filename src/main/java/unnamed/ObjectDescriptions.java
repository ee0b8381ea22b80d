/*
 * Builds a debug label of the form name@hash for any object, with the identity hash as zero-padded
 * hex.
 */
package unnamed;

import kotlin.jvm.internal.StringCompanionObject;
import kotlin.jvm.internal.Intrinsics;
import java.util.Arrays;

public final class ObjectDescriptions {

    public static final String describeObject(Object obj, String actualClassName) {
        String name;
        String format;
        Intrinsics.checkNotNullParameter(obj, "obj");
        // Without actualClassName, anonymous classes use their full binary name, since they have
        // no simple name.
        if (actualClassName == null) {
            if (obj.getClass().isAnonymousClass()) {
                name = obj.getClass().getName();
            } else {
                name = obj.getClass().getSimpleName();
            }
        } else {
            name = actualClassName;
        }
        StringCompanionObject stringCompanionObject = StringCompanionObject.INSTANCE;
        // %07x pads to seven hex digits, e.g. hash 0x1a2b gives 0001a2b.
        format = String.format("%07x", Arrays.copyOf(new Object[]{Integer.valueOf(System.identityHashCode(obj)) }, 1));
        Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
        return name + "@" + format;
    }

}
