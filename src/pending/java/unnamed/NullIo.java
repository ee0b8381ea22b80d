/*
 * Empty final class that only implements BaseListenerMarker.
 */
package unnamed;

public final class NullIo implements BaseListenerMarker {
}
