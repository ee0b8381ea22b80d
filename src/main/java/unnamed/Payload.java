package unnamed;

/**
 * What a Holder holds; the first commit names the type only, none of its members.
 */
public interface Payload {
}
