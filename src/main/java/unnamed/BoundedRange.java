package unnamed;

/**
 * Range over comparable bounds.
 */
public interface BoundedRange<T extends Comparable<? super T>> {
    /**
     * Returns the lower bound of the range.
     *
     * @return Lower bound.
     */
    T getLower();

    /**
     * Returns the upper bound of the range.
     *
     * @return Upper bound.
     */
    T getUpper();

    /**
     * Returns whether the range is empty.
     *
     * @return Whether the range is empty.
     */
    boolean isEmpty();
}
