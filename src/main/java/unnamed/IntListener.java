package unnamed;

/**
 * Functional listener which yields an integer as argument.
 */
public interface IntListener {
    /**
     * Called with an integer argument.
     * @param value the received integer value
     */
    void accept(int value);
}
