package unnamed;

/**
 * What a Listener receives; the first commit names the type only, none of its members.
 */
public interface Event {
}
