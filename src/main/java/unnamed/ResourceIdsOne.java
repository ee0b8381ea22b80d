/*
 * Holds two integer resource id constants.
 */
package unnamed;

public final class ResourceIdsOne {
    public static final int firstResId = 2131165495;
    public static final int secondResId = 2131165496;
}
