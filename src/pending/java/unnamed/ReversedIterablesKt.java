/*
 * Two ValueSet extension functions that return Iterables. Each call to iterator() creates a fresh
 * iterator, so every loop starts from the first index. The iterators read the set by index on each
 * step, and the order they produce is ascending index order.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import java.util.Iterator;

public final class ReversedIterablesKt {
    public static final Iterable<ValueSet> reversedValues(final ValueSet valueSet) {
        Intrinsics.checkNotNullParameter(valueSet, "<this>");
        final class ReversedValuesIterable implements Iterable<ValueSet>, Observer2 {
            @Override
            public Iterator<ValueSet> iterator() {
                return new ReversedValueIterator(valueSet);
            }
        }
        return new ReversedValuesIterable();
    }

    public static final Iterable<String> reversedNames(final ValueSet valueSet) {
        Intrinsics.checkNotNullParameter(valueSet, "<this>");
        final class ReversedNamesIterable implements Iterable<String>, Observer2 {
            @Override
            public Iterator<String> iterator() {
                return new ReversedNameIterator(valueSet);
            }
        }
        return new ReversedNamesIterable();
    }
}
