/*
 * Static setters that hand a logger, a tracker config and settings to an InjectTarget.
 * injectTrackerConfig casts its Object argument to TrackerConfig and throws ClassCastException for
 * any other type.
 */
package unnamed;

public final class ExtraInjector implements nv4<InjectTarget> {
    public static void injectLogger(InjectTarget instance, FirebaseAnalyticsManager logger) {
        instance.logger = logger;
    }

    public static void injectTrackerConfig(InjectTarget instance, Object trackerConfig) {
        instance.trackerConfig = (TrackerConfig) trackerConfig;
    }

    public static void injectSettings(InjectTarget instance, Settings settings) {
        instance.settings = settings;
    }
}
