/*
 * Defines the session replay settings as constant key/default pairs built with TuplesKt.to. Every
 * pair has a getter reached through INSTANCE. The first element is the key string and the second
 * the default value, typed per setting: Boolean for switches, Integer for counts, intervals, rates
 * and limits, Long for the last sync time, and Float for sizes and compression.
 */
package unnamed;

import kotlin.Pair;

public final class ReplayFeatureFlags {
    public static final ReplayFeatureFlags INSTANCE = new ReplayFeatureFlags();
    /**
     * Replay is off by default, while every other Boolean switch here defaults to on.
     */
    public static final Pair replayEnabled = TuplesKt.to("session_replay_enabled", Boolean.FALSE);
    /**
     * 360 autoboxes to Integer, so a reader must cast the second element to Integer, not Long.
     */
    public static final Pair syncInterval = TuplesKt.to("session_replay_sync_interval", 360);
    /**
     * The 0L literal boxes to Long, so this default differs in type from the Integer interval
     * above.
     */
    public static final Pair lastSyncTime = TuplesKt.to("session_replay_last_sync_time", 0L);
    public static final Pair networkEnabled = TuplesKt.to("session_replay_network", Boolean.TRUE);
    /**
     * The product is computed at compile time as 10240 and stored as an Integer.
     */
    public static final Pair networkLimit = TuplesKt.to("session_replay_network_limit", 10 * 1024);

    public static final Pair instabugLogEnabled = TuplesKt.to("session_replay_instabug_log", Boolean.TRUE);
    public static final Pair instabugLogLimit = TuplesKt.to("session_replay_instabug_log_limit", Integer.valueOf(500));
    public static final Pair userStepsEnabled = TuplesKt.to("session_replay_user_steps", Boolean.TRUE);
    public static final Pair screenshotsEnabled = TuplesKt.to("session_replay_screenshots", Boolean.TRUE);
    /**
     * Float defaults are boxed as Float, so casting them to Double would fail.
     */
    public static final Pair screenshotsCompression = TuplesKt.to("session_replay_screenshots_compression", Float.valueOf(0.25f));
    public static final Pair maxSdkMb = TuplesKt.to("session_replay_max_sdk_mb", Float.valueOf(50.0f));
    public static final Pair maxLogs = TuplesKt.to("session_replay_max_logs", Integer.valueOf(500));
    /**
     * 30 is an Integer, unlike the Float limits, so this default carries no fractional part.
     */
    public static final Pair samplingRate = TuplesKt.to("session_replay_sampling_rate", 30);
    public static final Pair maxSessionMb = TuplesKt.to("session_replay_max_session_mb", Float.valueOf(15.0f));
    public static final Pair maxSessionScreenshotsMb = TuplesKt.to("session_replay_max_session_screenshots_mb", Float.valueOf(2.0f));
    public static final Pair dependSyncV3 = TuplesKt.to("depend_sync_v3", Boolean.TRUE);
    public static final Pair monitoringAvailable = TuplesKt.to("session_replay_monitoring_available", Boolean.TRUE);

    /**
     * The raw Pair type means the compiler checks no element types; the caller's cast decides what
     * is read.
     */
    public final Pair getDependSyncV3() {
        return dependSyncV3;
    }

    public final Pair getInstabugLogLimit() {
        return instabugLogLimit;
    }

    public final Pair getMaxSessionScreenshotsMb() {
        return maxSessionScreenshotsMb;
    }

    public final Pair getMaxSessionMb() {
        return maxSessionMb;
    }


    public final Pair getMonitoringAvailable() {
        return monitoringAvailable;
    }

    public final Pair getNetworkLimit() {
        return networkLimit;
    }

    public final Pair getScreenshotsCompression() {
        return screenshotsCompression;
    }

    public final Pair getScreenshotsEnabled() {
        return screenshotsEnabled;
    }


    public final Pair getReplayEnabled() {
        return replayEnabled;
    }

    public final Pair getInstabugLogEnabled() {
        return instabugLogEnabled;
    }

    public final Pair getLastSyncTime() {
        return lastSyncTime;
    }

    public final Pair getMaxLogs() {
        return maxLogs;
    }

    public final Pair getMaxSdkMb() {
        return maxSdkMb;
    }

    public final Pair getNetworkEnabled() {
        return networkEnabled;
    }

    public final Pair getSamplingRate() {
        return samplingRate;
    }

    public final Pair getSyncInterval() {
        return syncInterval;
    }

    public final Pair getUserStepsEnabled() {
        return userStepsEnabled;
    }
}
