/*
 * Adds no members of its own to BaseListenerMarker.
 */
package unnamed;

public interface BaseListener extends BaseListenerMarker {

}
