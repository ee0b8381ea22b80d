/*
 * Set helpers that return new insertion-ordered LinkedHashSet copies sized with mapCapacity,
 * leaving the input set unchanged.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

public class SetsKt
extends SetsBase {
    public static <T> Set<T> minusElement(Set<? extends T> set, T t) {
        Intrinsics.checkNotNullParameter(set, "<this>");
        LinkedHashSet<T> result = new LinkedHashSet<T>(MapUtils2.mapCapacity(set.size()));
        boolean removed = false;
        Iterator<? extends T> iterator = set.iterator();
        while (iterator.hasNext()) {
			boolean add;
            T element = iterator.next();
            // Only the first element equal to t is skipped, using null-aware equality; if t is
            // absent the result is a plain copy.
            if (!removed && Intrinsics.areEqual(element, t)) {
				removed = true;
				add = false;
			} else {
				add = true;
			}
            if (!add) continue;
            result.add(element);
        }
        return result;
    }

    public static <T> Set<T> plusElements(
		Set<? extends T> set,
		Iterable<? extends T> iterable
	) {
        Intrinsics.checkNotNullParameter(set, "<this>");
        Intrinsics.checkNotNullParameter(iterable, "elements");
		int capacity;
        // When the iterable's size is known, capacity is the set size plus that size, so 3 + 2
        // gives 5. Otherwise it falls back to twice the set size.
        Number number = CollectionSizes.sizeOrNull(iterable);
        if (number != null) {
            int n = number.intValue();
            capacity = set.size() + n;
        } else {
            capacity = set.size() * 2;
        }
		LinkedHashSet<T> result = new LinkedHashSet<T>(MapUtils2.mapCapacity(capacity));
        result.addAll(set);
        // Iterable elements already present are ignored by the set, which keeps their original
        // position.
        CollectionsKt.addAll(result, iterable);
        return result;
    }
}
