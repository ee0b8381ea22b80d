/*
 * Marker interface that adds no members to Context2 and only supplies a distinct type.
 */
package unnamed;

public interface FeatureMarker extends Context2 {
}
