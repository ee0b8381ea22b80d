package unnamed;

/**
 * Gives a value from the producer; whether produce runs each time or the value is cached depends
 * on the implementation.
 */
public interface ValueProvider {
    <T> T provide(Producer<T> producer);

    public interface Producer<T> {
        T produce();
    }
}
