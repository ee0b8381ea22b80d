/*
 * Marker class that adds no members to SerializationTypeBound.
 */
package unnamed;

public final class NoOpCallback implements SerializationTypes.SerializationTypeBound {
}
