/*
 * Declines every type, so create is reached only if a caller ignores accepts, and it then throws.
 */
package unnamed;

public final class NoOpAdapterFactory implements AdapterFactory {
    @Override
    public final boolean accepts(Class<?> type) {
        return false;
    }

    @Override
    public final AdapterInfo create(Class<?> type) {
        throw new IllegalStateException("This should never be called.");
    }
}
