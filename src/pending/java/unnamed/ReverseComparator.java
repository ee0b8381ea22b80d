/*
 * Ordering that reverses a wrapped ordering by swapping the arguments of each comparison;
 * reversing it again returns the wrapped ordering instead of adding another layer.
 */
package unnamed;

import dagger.internal.Preconditions;
import java.io.Serializable;

public final class ReverseComparator<T> extends Ordering<T> implements Serializable {
    public final Ordering<? super T> comparator;

    public ReverseComparator(Ordering<? super T> ordering) {
        this.comparator = (Ordering) Preconditions.checkNotNull(ordering);
    }

    @Override
    public int compare(T first, T second) {
        // E.g. if the wrapped ordering gives compare(2, 1) = 1, then compare(1, 2) here returns 1,
        // so 2 sorts first.
        return this.comparator.compare(second, first);
    }

    @Override
    public <S extends T> Ordering<S> reverse() {
        return (Ordering<S>) this.comparator;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof ReverseComparator) {
            return this.comparator.equals(((ReverseComparator) obj).comparator);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Negated so the hash differs from the wrapped ordering's, while equal wrapped orderings
        // still give equal hashes.
        return -this.comparator.hashCode();
    }

    @Override
    public String toString() {
        return this.comparator + ".reverse()";
    }
}
