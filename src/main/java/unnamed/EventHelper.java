package unnamed;

/**
 * Type of a field that SuccessFailureGenericActivity declares and that nothing sets or
 * calls: it has no members.
 */
public final class EventHelper {
}
