package unnamed;

/**
 * Marks a generated-style factory that hands out a T through its static provide method only.
 */
public interface ClientSupplier<T> {
}
