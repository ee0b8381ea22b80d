package unnamed;

/**
 * What an ActivityListener is delivered; the first commit names the type only, none of its members.
 */
public interface ActivityEvent {
}
