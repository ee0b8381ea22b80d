package unnamed;

/**
 * Base of listener interfaces; declares nothing itself.
 */
public interface CallbackMarker {
}
