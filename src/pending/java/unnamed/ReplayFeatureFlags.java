package unnamed;

/**
 * Each flag pairs a key string with a default value. The boxed type of the default, such as
 * Boolean, Integer, Long or Float, should match the stored value.
 */
public final class ReplayFeatureFlags {
    public static final ReplayFeatureFlags INSTANCE = new ReplayFeatureFlags();
    /**
     * Replay starts disabled until a stored value says otherwise.
     */
    public static final Pair2 replayEnabled = TuplesKt.to("session_replay_enabled", Boolean.FALSE);
    /**
     * This is an Integer default of 360.
     */
    public static final Pair2 syncInterval = TuplesKt.to("session_replay_sync_interval", 360);
    /**
     * This is a Long default of 0, so writes must keep the long type.
     */
    public static final Pair2 lastSyncTime = TuplesKt.to("session_replay_last_sync_time", 0L);
    public static final Pair2 networkEnabled = TuplesKt.to("session_replay_network", Boolean.TRUE);
    /**
     * 10 * 1024 = 10240, an Integer.
     */
    public static final Pair2 networkLimit = TuplesKt.to("session_replay_network_limit", 10 * 1024);

    public static final Pair2 instabugLogEnabled = TuplesKt.to("session_replay_instabug_log", Boolean.TRUE);
    public static final Pair2 instabugLogLimit = TuplesKt.to("session_replay_instabug_log", Integer.valueOf(500));
    public static final Pair2 userStepsEnabled = TuplesKt.to("session_replay_user_steps", Boolean.TRUE);
    public static final Pair2 screenshotsEnabled = TuplesKt.to("session_replay_screenshots", Boolean.TRUE);
    /**
     * This is a Float default of 0.25.
     */
    public static final Pair2 screenshotsCompression = TuplesKt.to("session_replay_screenshots_compression", Float.valueOf(0.25f));
    public static final Pair2 maxSdkMb = TuplesKt.to("session_replay_max_sdk_mb", Float.valueOf(50.0f));
    public static final Pair2 maxLogs = TuplesKt.to("session_replay_max_logs", Integer.valueOf(500));
    /**
     * This is an Integer default of 30.
     */
    public static final Pair2 samplingRate = TuplesKt.to("session_replay_sampling_rate", 30);
    public static final Pair2 maxSessionMb = TuplesKt.to("session_replay_max_session_mb", Float.valueOf(15.0f));
    public static final Pair2 maxSessionScreenshotsMb = TuplesKt.to("session_replay_max_session_screenshots_mb", Float.valueOf(2.0f));
    /**
     * This key has no session_replay prefix, unlike the others.
     */
    public static final Pair2 dependSyncV3 = TuplesKt.to("depend_sync_v3", Boolean.TRUE);
    public static final Pair2 monitoringAvailable = TuplesKt.to("session_replay_monitoring_available", Boolean.TRUE);

    public final Pair2 getDependSyncV3() {
        return dependSyncV3;
    }

    public final Pair2 getInstabugLogLimit() {
        return instabugLogLimit;
    }

    public final Pair2 getMaxSessionScreenshotsMb() {
        return maxSessionScreenshotsMb;
    }

    public final Pair2 getMaxSessionMb() {
        return maxSessionMb;
    }


    public final Pair2 getMonitoringAvailable() {
        return monitoringAvailable;
    }

    public final Pair2 getNetworkLimit() {
        return networkLimit;
    }

    public final Pair2 getScreenshotsCompression() {
        return screenshotsCompression;
    }

    public final Pair2 getScreenshotsEnabled() {
        return screenshotsEnabled;
    }


    public final Pair2 getReplayEnabled() {
        return replayEnabled;
    }

    public final Pair2 getInstabugLogEnabled() {
        return instabugLogEnabled;
    }

    public final Pair2 getLastSyncTime() {
        return lastSyncTime;
    }

    public final Pair2 getMaxLogs() {
        return maxLogs;
    }

    public final Pair2 getMaxSdkMb() {
        return maxSdkMb;
    }

    public final Pair2 getNetworkEnabled() {
        return networkEnabled;
    }

    public final Pair2 getSamplingRate() {
        return samplingRate;
    }

    public final Pair2 getSyncInterval() {
        return syncInterval;
    }

    public final Pair2 getUserStepsEnabled() {
        return userStepsEnabled;
    }
}
