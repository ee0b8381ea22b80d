/*
 * Base comparator with helpers for a natural ordering, ordering by a function's result, reversal,
 * and sorting a copy of an iterable. Subclasses only supply compare.
 */
package unnamed;

import io.reactivex.functions.Function;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

public abstract class Ordering<T> implements Comparator<T> {
    public static <C extends Comparable> Ordering<C> naturalOrder() {
        return (Ordering<C>) (Ordering) NaturalOrdering.INSTANCE;
    }

    public <F> Ordering<F> onResultOf2(Function<F, ? extends T> function) {
        return new ByFunctionOrdering<>(function, this);
    }

    public <S extends T> Ordering<S> reverse2() {
        return new ReverseComparator<>(this);
    }

    public <E extends T> List<E> sortedCopy(Iterable<E> elements) {
        // Sorting a fresh array leaves the given iterable unchanged, and the sorted elements go
        // into a new list.
        E[] array = (E[]) Iterables.toArray(elements);
        Arrays.sort(array, this);
        return Lists.newArrayList(Arrays.asList(array));
    }

    @Override
    public abstract int compare(T a, T b);
}
