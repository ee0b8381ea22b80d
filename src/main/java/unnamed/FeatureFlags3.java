package unnamed;

public final class FeatureFlags3 {
    /**
     * Always returns false, so every feature checked through this stays off.
     */
    public static boolean isEnabled() {
        return false;
    }
}
