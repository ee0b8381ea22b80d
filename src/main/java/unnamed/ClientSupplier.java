package unnamed;

/**
 * Marks a factory that hands out a T through its static provide method only.
 */
public interface ClientSupplier<T> {
}
