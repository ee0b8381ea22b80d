/*
 * Two list helpers over any Iterable: one drops elements that a caller-supplied predicate finds
 * equal to an earlier one, the other delegates to Kotlin's take.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class IterableUtils {
    // Keeps only the first of the elements that the given predicate treats as equal.
    public static final <E> List<E> distinctWith(Iterable<? extends E> iterable, Function2<? super E, ? super E, Boolean> equals) {
        Intrinsics.checkNotNullParameter(iterable, "iterable");
        Intrinsics.checkNotNullParameter(equals, "equals");
        List<E> kept = new ArrayList<>();
        // Each element is compared against every element kept so far, so order is preserved and
        // cost grows quadratically; with a case-insensitive predicate, ["a", "A", "b"] becomes
        // ["a", "b"].
        for (E next : iterable) {
            boolean duplicate = false;
            if (!kept.isEmpty()) {
                Iterator<E> iterator = kept.iterator();
                while (true) {
                    if (!iterator.hasNext()) break;
                    if (equals.invoke(next, iterator.next()).booleanValue()) {
                        duplicate = true;
                        break;
                    }
                }
                if (duplicate) {
                    continue;
                }
            }
            kept.add(next);
        }
        return kept;
    }

    public static final <E> List<E> take(Iterable<? extends E> iterable, int count) {
        Intrinsics.checkNotNullParameter(iterable, "iterable");
        // Returns at most the first count elements; Kotlin's take throws IllegalArgumentException
        // for a negative count.
        return CollectionsKt.take(iterable, count);
    }
}
