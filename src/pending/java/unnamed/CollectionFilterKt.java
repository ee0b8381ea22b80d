package unnamed;

import kotlin.jvm.internal.Intrinsics;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public class CollectionFilterKt extends BaseSettings {

    /**
     * Returns a list containing all elements that are instances of the specified class.
     */
    public static <R> List<R> filterIsInstance(Iterable<?> iterable, Class<R> klass) {
        Intrinsics.checkNotNullParameter(iterable, "<this>");
        Intrinsics.checkNotNullParameter(klass, "klass");
        // Always returns a new ArrayList, which is empty rather than null when nothing matches.
        return filterIsInstanceTo(iterable, new ArrayList<R>(), klass);
    }

    /**
     * Appends all elements that are instances of the specified class to the given destination.
     */
    public static final <C extends Collection<? super R>, R> C filterIsInstanceTo(Iterable<?> iterable, C destination, Class<R> klass) {
        Intrinsics.checkNotNullParameter(iterable, "<this>");
        Intrinsics.checkNotNullParameter(destination, "destination");
        Intrinsics.checkNotNullParameter(klass, "klass");
        for (Object element : iterable) {
            // Keeps source order. Null elements are always dropped, because isInstance returns
            // false for null.
            if (klass.isInstance(element)) {
                // The unchecked cast holds because isInstance has just confirmed the type.
                destination.add((R) element);
            }
        }
        return destination;
    }

    /**
     * Reverses elements in the list in-place.
     */
    public static final <T> void reverseInPlace(List<T> list) {
        Intrinsics.checkNotNullParameter(list, "<this>");
        Collections.reverse(list);
    }
}
