/*
 * Adapts a Set of Integer to the IntIterable interface. toIntIterable wraps the set in
 * IntSetIterable, which answers contains, equals and hashCode from its stored set field. Each
 * intIterator call hands out an IntSetIterator that walks a list built from that set. The next and
 * nextInt methods read one shared underlying iterator, so mixing them advances a single position.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import com.iabtcf.utils.IntIterable;
import com.iabtcf.utils.IntIterator;

import java.util.Iterator;
import java.util.Set;

public final class IntSets {
    /**
     * Shared entry point for toIntIterable; the class keeps no state of its own.
     */
    public static final IntSets INSTANCE = new IntSets();

    public final IntIterable toIntIterable(Set<Integer> intSet) {
        Intrinsics.checkNotNullParameter(intSet, "intSet");
        // A new wrapper is built on each call, and nothing is cached between calls.
        return new IntSetIterable(intSet);
    }

    /**
     * Set-backed IntIterable. Membership and hashing follow the Set's own semantics.
     */
    public static final class IntSetIterable extends IntIterable {
        public final Set<Integer> set;

        public IntSetIterable(Set<Integer> intSet) {
            super();
            Intrinsics.checkNotNullParameter(intSet, "intSet");
            // Here the field holds what toSetCopy returns, and contains, equals and hashCode all
            // read that field rather than the argument.
            this.set = CollectionUtils3.toSetCopy(intSet);
        }

        @Override
        public IntSetIterator intIterator() {
            // Each call starts a new iterator at the first element, so separate iterators never
            // share a position.
            return new IntSetIterator(this.set);
        }

        @Override
        public boolean contains(int element) {
            return this.set.contains(element);
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            // Equal to any IntIterable holding the same elements, compared through its toSet view.
            if (!(o instanceof IntIterable)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.set, ((IntIterable)o).toSet())) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Uses the set's hash, which matches the set-based equality above.
            return this.set.hashCode();
        }
    }

    public static final class IntSetIterator implements IntIterator {
        public final Iterator<Integer> iterator;

        public IntSetIterator(Set<Integer> intSet) {
            Intrinsics.checkNotNullParameter(intSet, "intSet");
            this.iterator = CollectionUtils3.toListCopy(intSet).iterator();
        }

        @Override
        public Integer next() {
            // Callers should check hasNext first, since the underlying iterator throws
            // NoSuchElementException once it is exhausted.
            return this.iterator.next();
        }

        @Override
        public boolean hasNext() {
            return this.iterator.hasNext();
        }

        @Override
        public int nextInt() {
            // Unboxes the next element. Like next, it throws NoSuchElementException once the
            // iterator is exhausted.
            return ((Number)this.iterator.next()).intValue();
        }

        @Override
        public void remove() {
            this.iterator.remove();
        }
    }
}
