/*
 * Holds one switch, read through the shared INSTANCE: whether the rating prompt may be offered,
 * fixed on in this build.
 */
package unnamed;

/**
 * App-wide feature switches of this build.
 */
public final class AppConfig {
    public static final AppConfig INSTANCE = new AppConfig();

    /**
     * Whether the store rating prompt may be offered at all.
     */
    public final boolean ratingEnabled = true;

    public AppConfig() {
    }

    public final boolean isRatingEnabled() {
        return ratingEnabled;
    }
}
