package unnamed;

/**
 * A BoundedRange over comparable bounds that adds overlap and membership tests.
 */
public interface Range<T extends Comparable<? super T>>
        extends BoundedRange<T> {
    boolean overlaps(T t, T t2);

    boolean contains(T t);

    @Override
    boolean isEmpty();
}
