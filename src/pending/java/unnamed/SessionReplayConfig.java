/*
 * Holds session replay settings in two kinds of state. Most settings are delegated values: each
 * ValueConverter is built from a ReplayFeatureFlags key and is read or written together with its
 * PROPERTIES entry. The rest are plain in-memory switches that start true. setToken parses a JSON
 * configuration string: first the top-level log character limits, then the "session_replay"
 * object. applyModes changes the in-memory switches from an SDK mode level. The ConnectionStrategy
 * checks such as isPaused and isReady2 require both the stored availability value and the matching
 * in-memory switch.
 */
package unnamed;

import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

import org.json.JSONObject;

public final class SessionReplayConfig implements ConnectionStrategy {
    // Delegated property metadata, indexed by the accessors below.
    public static final Tagged[] PROPERTIES = {
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(SessionReplayConfig.class, "srAvailable", "getSrAvailable()Z", 0)),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(SessionReplayConfig.class, "srSyncInterval", "getSrSyncInterval()I", 0)),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(SessionReplayConfig.class, "networkLogsAvailable", "getNetworkLogsAvailable()Z", 0)),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(SessionReplayConfig.class, "networkLogLimit", "getNetworkLogLimit()I", 0)),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(SessionReplayConfig.class, "ibgLogsAvailable", "getIbgLogsAvailable()Z", 0)),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(SessionReplayConfig.class, "ibgLogsLimit", "getIbgLogsLimit()I", 0)),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(SessionReplayConfig.class, "userStepsAvailable", "getUserStepsAvailable()Z", 0)),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(SessionReplayConfig.class, "screenshotsAvailable", "getScreenshotsAvailable()Z", 0)),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(SessionReplayConfig.class, "screenshotsCompressionQuality", "getScreenshotsCompressionQuality()F", 0)),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(SessionReplayConfig.class, "maxSDKSize", "getMaxSDKSize()F", 0)),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(SessionReplayConfig.class, "maxLogs", "getMaxLogs()I", 0)),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(SessionReplayConfig.class, "samplingRate", "getSamplingRate()I", 0)),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(SessionReplayConfig.class, "maxSessionSize", "getMaxSessionSize()F", 0)),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(SessionReplayConfig.class, "maxScreenshotsSizePerSession", "getMaxScreenshotsSizePerSession()F", 0)),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(SessionReplayConfig.class, "lastSyncTime", "getLastSyncTime()J", 0)),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(SessionReplayConfig.class, "isMonitoringAvailable", "isMonitoringAvailable()Z", 0)),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(SessionReplayConfig.class, "dependOnSessionV3", "getDependOnSessionV3()Z", 0))
    };
    /**
     * Each converter must be passed the PROPERTIES entry at its fixed index, for example 4 for
     * ibgLogsAvailable and 14 for lastSyncTime. Reordering or inserting into the array would break
     * this pairing for every getter and setter below.
     */
    public final ValueConverter ibgLogsAvailable;
    public final ValueConverter ibgLogsLimit;
    public final ValueConverter lastSyncTime;
    public final ValueConverter maxLogs;
    public final ValueConverter maxScreenshotsSizePerSession;
    public final ValueConverter maxSdkSize;
    public final ValueConverter maxSessionSize;
    public final ValueConverter networkLogLimit;
    public final ValueConverter networkLogsAvailable;
    public final ValueConverter samplingRate;
    public final ValueConverter screenshotsAvailable;
    public final ValueConverter screenshotsCompressionQuality;
    public final ValueConverter srAvailable;
    public final ValueConverter srSyncInterval;
    public final ValueConverter userStepsAvailable;
    public final ValueConverter monitoringAvailable;
    public final ValueConverter dependOnSessionV3;

    /**
     * In-memory switches that setToken never touches. sessionReplayEnabled, sessionV3Enabled,
     * monitoringEnabled and screenshotsEnabled change only through their plain setters, which
     * applyModes calls. srEnabled, networkLogsEnabled, ibgLogsEnabled and userStepsEnabled have no
     * setter here and stay true.
     */
    public boolean ibgLogsEnabled;
    public boolean networkLogsEnabled;
    public boolean screenshotsEnabled;
    public boolean sessionReplayEnabled;
    public boolean sessionV3Enabled;
    public boolean srEnabled;
    public boolean userStepsEnabled;
    public boolean monitoringEnabled;

    public SessionReplayConfig() {
        // Both are shared singletons: every converter is built through AttributeLimits.INSTANCE
        // from one key of ReplayFeatureFlags.INSTANCE.
        final AttributeLimits replayFlags = AttributeLimits.INSTANCE;
        final ReplayFeatureFlags adapter = ReplayFeatureFlags.INSTANCE;

        this.srAvailable = replayFlags.createConverter(adapter.getReplayEnabled());
        this.srEnabled = true;

        this.srSyncInterval = replayFlags.createConverter(adapter.getSyncInterval());
        this.networkLogsAvailable = replayFlags.createConverter(adapter.getNetworkEnabled());
        this.networkLogsEnabled = true;

        this.networkLogLimit = replayFlags.createConverter(adapter.getNetworkLimit());
        this.ibgLogsAvailable = replayFlags.createConverter(adapter.getInstabugLogEnabled());
        this.ibgLogsEnabled = true;

        this.ibgLogsLimit = replayFlags.createConverter(adapter.getInstabugLogLimit());
        this.userStepsAvailable = replayFlags.createConverter(adapter.getUserStepsEnabled());
        this.userStepsEnabled = true;

        this.screenshotsAvailable = replayFlags.createConverter(adapter.getScreenshotsEnabled());
        this.screenshotsEnabled = true;

        this.screenshotsCompressionQuality = replayFlags.createConverter(adapter.getScreenshotsCompression());
        this.sessionReplayEnabled = true;

        this.maxSdkSize = replayFlags.createConverter(adapter.getMaxSdkMb());
        this.maxLogs = replayFlags.createConverter(adapter.getMaxLogs());
        this.samplingRate = replayFlags.createConverter(adapter.getSamplingRate());
        this.maxSessionSize = replayFlags.createConverter(adapter.getMaxSessionMb());

        this.maxScreenshotsSizePerSession = replayFlags.createConverter(adapter.getMaxSessionScreenshotsMb());
        this.lastSyncTime = replayFlags.createConverter(adapter.getLastSyncTime());
        this.monitoringAvailable = replayFlags.createConverter(adapter.getMonitoringAvailable());
        this.sessionV3Enabled = true;
        this.monitoringEnabled = true;

        this.dependOnSessionV3 = replayFlags.createConverter(adapter.getDependSyncV3());
    }

    /**
     * Each setter writes through its converter with the delegate metadata at that property's
     * index, so the value is stored wherever the converter keeps it.
     */
    public final void setIbgLogsAvailable(boolean value) {
        this.ibgLogsAvailable.write(this, PROPERTIES[4], value);
    }

    /**
     * Private because only parseLogLimits sets the IBG log limit.
     */
    private void setIbgLogsLimit(int value) {
        this.ibgLogsLimit.write(this, PROPERTIES[5], value);
    }

    public final void setMaxLogs(int value) {
        this.maxLogs.write(this, PROPERTIES[10], value);
    }

    public final void setMaxScreenshotsSizePerSession(float value) {
        this.maxScreenshotsSizePerSession.write(this, PROPERTIES[13], value);
    }

    public final void setMaxSessionSize(float value) {
        this.maxSessionSize.write(this, PROPERTIES[12], value);
    }

    public final void setMaxSdkSize(float value) {
        this.maxSdkSize.write(this, PROPERTIES[9], value);
    }

    public final void setNetworkLogsAvailable(boolean value) {
        this.networkLogsAvailable.write(this, PROPERTIES[2], value);
    }

    public final void setNetworkLogLimit(int value) {
        this.networkLogLimit.write(this, PROPERTIES[3], value);
    }

    public final void setSamplingRate(int value) {
        this.samplingRate.write(this, PROPERTIES[11], value);
    }

    public final void setSrAvailable(boolean value) {
        this.srAvailable.write(this, PROPERTIES[0], value);
    }

    public final void setSyncInterval(int value) {
        this.srSyncInterval.write(this, PROPERTIES[1], value);
    }

    public final void setScreenshotsAvailable(boolean value) {
        this.screenshotsAvailable.write(this, PROPERTIES[7], value);
    }

    public final void setScreenshotsCompressionQuality(float value) {
        this.screenshotsCompressionQuality.write(this, PROPERTIES[8], value);
    }

    public final void setUserStepsAvailable(boolean value) {
        this.userStepsAvailable.write(this, PROPERTIES[6], value);
    }

    @Override
    public void applyModes(Map modesMap) {
        Intrinsics.checkNotNullParameter(modesMap, "modesMap");
        boolean enabled;
        // A missing key or a null value leaves every switch unchanged. A value that is not an
        // Integer fails this cast with a ClassCastException.
        Integer sdkModes = (Integer) modesMap.get(4);
        if (sdkModes != null) {
            int modesValue = sdkModes.intValue();
            boolean z = false;
            if (1 <= modesValue) {
                enabled = true;
            } else {
                enabled = false;
            }
            setSessionReplayEnabled(enabled);
            // setLocked writes sessionV3Enabled, so session v3 follows the level-1 threshold
            // together with session replay.
            setLocked(enabled);
            if (2 <= modesValue) {
                z = true;
            }
            setScreenshotsEnabled(z);
            // setMuted writes monitoringEnabled, which follows the level-2 threshold together with
            // screenshotsEnabled.
            setMuted(z);
        }
    }

    /**
     * The numeric interface getters map onto stored values by position, not by name. getOpacity
     * returns maxSdkSize, getRatio the per-session screenshot size, getScale the compression
     * quality, getSpeed the maximum session size, getCount the sync interval, getHeight maxLogs,
     * getWidth samplingRate and getTimestamp lastSyncTime. Each getter casts the converter result
     * to Number, so the stored value must be numeric.
     */
    @Override
    public float getOpacity() {
        return ((Number) this.maxSdkSize.transform(this, PROPERTIES[9])).floatValue();
    }

    @Override
    public float getRatio() {
        return ((Number) this.maxScreenshotsSizePerSession.transform(this, PROPERTIES[13])).floatValue();
    }

    @Override
    public float getScale() {
        return ((Number) this.screenshotsCompressionQuality.transform(this, PROPERTIES[8])).floatValue();
    }

    @Override
    public float getSpeed() {
        return ((Number) this.maxSessionSize.transform(this, PROPERTIES[12])).floatValue();
    }

    @Override
    public int getCount() {
        return ((Number) this.srSyncInterval.transform(this, PROPERTIES[1])).intValue();
    }

    @Override
    public int getHeight() {
        return ((Number) this.maxLogs.transform(this, PROPERTIES[10])).intValue();
    }

    public int getIbgLogsLimit2() {
        return ((Number) this.ibgLogsLimit.transform(this, PROPERTIES[5])).intValue();
    }

    @Override
    public int getLevel() {
        // A constant that does not depend on any configuration value.
        return 3;
    }

    public int getNetworkLogLimit2() {
        return ((Number) this.networkLogLimit.transform(this, PROPERTIES[3])).intValue();
    }

    @Override
    public int getWidth() {
        return ((Number) this.samplingRate.transform(this, PROPERTIES[11])).intValue();
    }

    @Override
    public long getTimestamp() {
        return ((Number) this.lastSyncTime.transform(this, PROPERTIES[14])).longValue();
    }

    /**
     * The boolean getters read stored values directly. isActive reads monitoringAvailable,
     * isChecked screenshotsAvailable, isDirty ibgLogsAvailable, isLoaded userStepsAvailable,
     * isVisible networkLogsAvailable and isMonitoringHidden dependOnSessionV3.
     */
    @Override
    public boolean isActive() {
        return ((Boolean) this.monitoringAvailable.transform(this, PROPERTIES[15])).booleanValue();
    }

    @Override
    public boolean isChecked() {
        return ((Boolean) this.screenshotsAvailable.transform(this, PROPERTIES[7])).booleanValue();
    }

    @Override
    public boolean isDirty() {
        return ((Boolean) this.ibgLogsAvailable.transform(this, PROPERTIES[4])).booleanValue();
    }

    /**
     * isEnabled, isFocused, isLocked, isOpen and isRemoved return in-memory switches and ignore
     * the stored configuration.
     */
    @Override
    public boolean isEnabled() {
        return this.screenshotsEnabled;
    }

    @Override
    public boolean isExpanded() {
        // Session replay counts as on only when the local srEnabled switch and the configured
        // srAvailable value are both true. isReady and isSelected build on this result.
        return this.srEnabled && isSrAvailable();
    }

    @Override
    public boolean isFocused() {
        return this.networkLogsEnabled;
    }

    @Override
    public boolean isHidden2() {
        // True only when user steps are both configured as available and switched on locally.
        return isLoaded() && isRemoved();
    }

    @Override
    public boolean isLoaded() {
        return ((Boolean) this.userStepsAvailable.transform(this, PROPERTIES[6])).booleanValue();
    }

    @Override
    public boolean isLocked() {
        return this.ibgLogsEnabled;
    }

    @Override
    public boolean isMonitoringHidden() {
        return ((Boolean) this.dependOnSessionV3.transform(this, PROPERTIES[16])).booleanValue();
    }

    @Override
    public boolean isOpen() {
        return this.sessionReplayEnabled;
    }

    @Override
    public boolean isPaused() {
        // True only when network logs are both configured as available and switched on locally.
        return isVisible() && isFocused();
    }

    @Override
    public boolean isReady() {
        // This checks the stored screenshotsAvailable value, not the screenshotsEnabled switch. An
        // applyModes level of 1 therefore clears monitoringEnabled, which makes this false, while
        // screenshotsEnabled plays no part here.
        return this.monitoringEnabled && isExpanded() && isChecked();
    }

    @Override
    public boolean isReady2() {
        // True only when IBG logs are both configured as available and switched on locally.
        return isDirty() && isLocked();
    }

    @Override
    public boolean isRemoved() {
        return this.userStepsEnabled;
    }

    @Override
    public boolean isSelected() {
        // Uses sessionV3Enabled, which applyModes sets from the level-1 threshold.
        return this.sessionV3Enabled && isExpanded();
    }

    public boolean isSrAvailable() {
        return ((Boolean) this.srAvailable.transform(this, PROPERTIES[0])).booleanValue();
    }

    @Override
    public boolean isVisible() {
        return ((Boolean) this.networkLogsAvailable.transform(this, PROPERTIES[2])).booleanValue();
    }

    @Override
    public int indexOf(String logType) {
        Intrinsics.checkNotNullParameter(logType, "logType");
        if (Intrinsics.areEqual(logType, "IBG_LOG")) {
            return getIbgLogsLimit2();
        }
        if (Intrinsics.areEqual(logType, "NETWORK_LOG")) {
            return getNetworkLogLimit2();
        }
        return Integer.MAX_VALUE;
    }

    public void setSessionReplayEnabled(boolean value) {
        this.sessionReplayEnabled = value;
    }

    @Override
    public void setTimestamp(long value) {
        this.lastSyncTime.write(this, PROPERTIES[14], value);
    }

    @Override
    public void setLocked(boolean value) {
        this.sessionV3Enabled = value;
    }

    @Override
    public void setMuted(boolean value) {
        this.monitoringEnabled = value;
    }

    public void setMonitoringAvailable(boolean value) {
        this.monitoringAvailable.write(this, PROPERTIES[15], value);
    }

    public void setDependOnSessionV3(boolean value) {
        this.dependOnSessionV3.write(this, PROPERTIES[16], value);
    }

    public void setScreenshotsEnabled(boolean value) {
        this.screenshotsEnabled = value;
    }

    @Override
    public void setToken(String newConfig) {
        Object objectValue;
        Result.Companion companionValue = Result.Companion;

        Intrinsics.checkNotNullParameter(newConfig, "newConfig");
        try {
            // Malformed JSON fails here, before any setter runs, so no stored value changes.
            JSONObject configJson = new JSONObject(newConfig);
            objectValue = Result.b(parseSessionReplay(parseLogLimits(configJson)));
        } catch (Throwable throwable) {
            companionValue = Result.Companion;
            objectValue = Result.b(ResultFactory2.createFailure(throwable));
        }
        Throwable error = Result.e(objectValue);
        if (error != null) {
            String errorMessage = ThrowableFormatter.formatMessage("Something Went Wrong While Handling Session Replay Configurations Change", error);
            Clock.reportNonFatal(error, errorMessage);
            Logger3.error("IBG-Core", errorMessage, error);
        }
    }

    /**
     * A missing or unparseable key falls back to 10240 network and 500 IBG characters. The same
     * object is returned so that setToken can chain parseSessionReplay onto it.
     */
    public final JSONObject parseLogLimits(JSONObject jSONObject) {
        setNetworkLogLimit(jSONObject.optInt("network_log_char_limit", 10240));
        setIbgLogsLimit(jSONObject.optInt("instabug_log_char_limit", 500));
        return jSONObject;
    }

    public final JSONObject parseSessionReplay(JSONObject jSONObject) {
        // Without a session_replay object this returns null and leaves every replay value as it
        // was; only the log limits have been updated.
        JSONObject optJSONObject = jSONObject.optJSONObject("session_replay");
        if (optJSONObject == null) {
            return null;
        }
        // Defaults for absent keys: replay off unless "enabled" is true, sync interval 360,
        // network, user steps, screenshots and IBG logs on, compression 0.25, SDK size 50, max
        // logs 500, sampling rate 30, session size 15, screenshot size 2, and depend_sync_v3 and
        // monitoring on.
        setSrAvailable(optJSONObject.optBoolean("enabled", false));
        setSyncInterval(optJSONObject.optInt("sync_interval_min", 360));
        setNetworkLogsAvailable(optJSONObject.optBoolean("network", true));
        setUserStepsAvailable(optJSONObject.optBoolean("user_steps", true));
        setScreenshotsAvailable(optJSONObject.optBoolean("screenshots", true));
        // optDouble returns a double, which is narrowed to float here and for the three size
        // limits below.
        setScreenshotsCompressionQuality((float) optJSONObject.optDouble("screenshots_compression", 0.25d));
        setIbgLogsAvailable(optJSONObject.optBoolean("instabug_log", true));
        setMaxSdkSize((float) optJSONObject.optDouble("max_sdk_mb", 50));
        setMaxLogs(optJSONObject.optInt("max_logs", 500));
        setSamplingRate(optJSONObject.optInt("sampling_rate", 30));
        setMaxSessionSize((float) optJSONObject.optDouble("max_session_mb", 15));
        setMaxScreenshotsSizePerSession((float) optJSONObject.optDouble("max_session_screenshots_mb", 2));
        setDependOnSessionV3(optJSONObject.optBoolean("depend_sync_v3", true));
        setMonitoringAvailable(optJSONObject.optBoolean("monitoring_metadata_enabled", true));
        return optJSONObject;
    }
}
