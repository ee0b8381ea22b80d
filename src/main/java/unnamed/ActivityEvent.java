package unnamed;

/**
 * What an ActivityListener is delivered.
 */
public interface ActivityEvent {
}
