/*
 * Maps each element of an iterable through a Kotlin function into a new ArrayList, keeping
 * iteration order.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class ListMappingUtils {
    public static final <E, R> List<R> mapList(Iterable<? extends E> iterable, Function1<? super E, ? extends R> transform) {
        Intrinsics.checkNotNullParameter(iterable, "iterable");
        Intrinsics.checkNotNullParameter(transform, "transform");
        // Presizes to the collection's size when the iterable is a Collection, otherwise to 10; an
        // empty input returns an empty list.
        Collection mapped = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        Iterator<? extends E> it = iterable.iterator();
        while (it.hasNext()) {
            mapped.add(transform.invoke(it.next()));
        }

        return (List) mapped;
    }
}
