package unnamed;

/**
 * What a Listener receives.
 */
public interface Event {
}
