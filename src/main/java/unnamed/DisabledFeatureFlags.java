/*
 * Holds one static check and no state; callers branch on its result.
 */
package unnamed;

public final class DisabledFeatureFlags {
    /**
     * Always returns false, so every feature checked through this stays off.
     */
    public static boolean isEnabled() {
        return false;
    }
}
