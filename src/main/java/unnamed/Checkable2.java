package unnamed;

/**
 * Single-method check returning whether the implementer reports itself ready.
 */
public interface Checkable2 {
    boolean isReady();
}
