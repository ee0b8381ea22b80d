/*
 * Holds two integer resource id constants.
 */
package unnamed;

public final class ResourceIdsTwo {
    public static final int firstId = 2131624082;
    public static final int secondId = 2131624083;
}
