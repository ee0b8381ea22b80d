package unnamed;

/**
 * Single callback invoked with a BitStream.
 */
public interface EventListener3 {
    void onEvent(BitStream bitStream);
}
