package unnamed;

/**
 * Implementers are told to run at a time or to drop what is pending.
 */
public interface Scheduler2 {
    void cancel();

    void schedule(long time);
}
