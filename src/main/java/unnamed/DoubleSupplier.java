package unnamed;

/**
 * Supplies a {@link Double} value on demand.
 */
public interface DoubleSupplier {
    /**
     * Returns the current value.
     *
     * @return Double the current value
     */
    Double get();
}
