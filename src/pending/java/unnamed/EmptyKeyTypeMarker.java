package unnamed;

/**
 * Implements Marker with no fields or methods of its own.
 */
public final class EmptyKeyTypeMarker implements Marker {

}
