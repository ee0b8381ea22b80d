/*
 * Static guards: checkNonNegative returns its value for inline use or throws
 * IllegalArgumentException naming it, and checkCanRemove fails with IllegalStateException through
 * Guava's checkState.
 */
package unnamed;

public final class ArgumentChecks {

    public static int checkNonNegative(int value, String name) {
        if (value < 0) {
            throw new IllegalArgumentException(name + " cannot be negative but was: " + value);
        }
        return value;
    }

    public static void checkCanRemove(boolean canRemove) {
        com.google.common.base.Preconditions.checkState(canRemove, "no calls to next() since the last call to remove()");
    }

}
