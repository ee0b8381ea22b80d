/*
 * Has one abstract method, so a lambda or method reference can implement it.
 */
package unnamed;

/**
 * Single callback invoked with a BitStream.
 */
public interface BitStreamListener {
    void onEvent(BitStream bitStream);
}
