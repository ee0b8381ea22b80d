package unnamed;

/**
 * What a Holder holds.
 */
public interface Payload {
}
