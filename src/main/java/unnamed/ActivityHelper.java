package unnamed;

/**
 * Type of a field that SuccessFailureGenericActivity and SetupSystemUnitFragment declare and that nothing sets or
 * calls: it has no members.
 */
public final class ActivityHelper {
}
