package unnamed;

/**
 * Provides a {@link LiveValue} of results.
 */
public interface ResultProvider<T> {
    /**
     * Each call returns a LiveValue of the results of type T.
     */
    LiveValue<T> provide();
}
