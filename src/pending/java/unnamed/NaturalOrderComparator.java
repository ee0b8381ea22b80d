/*
 * Singleton comparator that orders values by their own compareTo. The untyped compare casts both
 * arguments to Comparable and forwards them, and reversed returns the ReverseOrderComparator
 * singleton.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import java.util.Comparator;

public final class NaturalOrderComparator implements Comparator {
    public static final NaturalOrderComparator INSTANCE = new NaturalOrderComparator();

    public int compare(Comparable<Object> comparable, Comparable<Object> comparable2) {

        // A null for either argument throws, so this comparator cannot sort nulls.
        Intrinsics.checkNotNullParameter(comparable, "a");

        Intrinsics.checkNotNullParameter(comparable2, "b");
        return comparable.compareTo(comparable2);
    }

    @Override
    public int compare(Object o, Object o1) {
        return compare((Comparable) o, (Comparable) o1);
    }

    @Override
    public final Comparator<Comparable<Object>> reversed() {
        return (Comparator<Comparable<Object>>) (Comparator) ReverseOrderComparator.INSTANCE;
    }
}
