/*
 * Looks up a class name in a shared map first. On a miss it asks ClassNameRegistry for the name
 * and stores it, so later calls for the same class are answered from the map.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import java.util.Map;

public final class KClassNamesKt {

    public static final Map<KClass<?>, String> classNameCache = ClassNameRegistry.INSTANCE.createCache();


    public static final String getClassName(KClass<?> kClass) {

        Intrinsics.checkNotNullParameter(kClass, "<this>");

        String name = classNameCache.get(kClass);

        return name == null ? computeClassName(kClass) : name;

    }

    public static final String computeClassName(KClass<?> kClass) {

        Intrinsics.checkNotNullParameter(kClass, "<this>");

        String name = ClassNameRegistry.INSTANCE.nameOf(kClass);

        classNameCache.put(kClass, name);

        return name;

    }

}
