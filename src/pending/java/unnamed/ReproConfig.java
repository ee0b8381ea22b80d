/*
 * Decides whether repro steps and screenshots are captured by combining local switches, a remote
 * feature flag, device support and, for screenshots, a flag persisted through a delegated
 * preference.
 */
package unnamed;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class ReproConfig implements ReproConfigurations {

    public final int version = 2;

    public final PreferenceProperty reproScreenshotsState;

    public boolean screenshotsEnabled;

    /**
     * Steps are on by default while screenshots start off, so screenshots stay disabled until
     * setScreenshotsEnabled(true) is called.
     */
    public boolean stepsEnabled = true;

    public ReproConfig() {
        reproScreenshotsState = PreferencePropertyFactory.create(CorePreferences.Companion.reproScreenshotsAvailable());
    }

    private boolean isReproStepsEnabled() {
        boolean reproStepsEnabled = Clock.isFeatureEnabled("REPRO_STEPS");
        return reproStepsEnabled;
    }

    @Override
    public void setScreenshotsEnabled(boolean enabled) {
        this.screenshotsEnabled = enabled;
    }

    @Override
    public void setStepsEnabled(boolean enabled) {
        this.stepsEnabled = enabled;
    }

    @Override
    public void setReproScreenshotsAvailable(boolean enabled) {
        this.reproScreenshotsState.setValue(this, properties[0], enabled);
    }

    public boolean isReproScreenshotsAvailable() {
        // The value is read through the preference delegate on every call, not cached in this
        // object.
        boolean screenshotsAvailable = (Boolean) this.reproScreenshotsState.getValue(this, properties[0]);
        return screenshotsAvailable;
    }

    @Override
    public boolean shouldCaptureScreenshots() {
        // All four must hold, and && runs the feature and device checks only once the local
        // switches pass. Example: enabled, available and flag on but an unsupported device gives
        // false.
        boolean shouldScreenshots = this.screenshotsEnabled && this.isReproScreenshotsAvailable() && this.isReproStepsEnabled() && this.isDeviceSupported();
        return shouldScreenshots;
    }

    @Override
    public boolean shouldCaptureSteps() {
        boolean shouldSteps = this.stepsEnabled && this.isReproStepsEnabled() && this.isDeviceSupported();
        return shouldSteps;
    }

    @Override
    public int getVersion() {
        return this.version;
    }

    private boolean isDeviceSupported() {
        boolean supportedDevice = DeviceSupport.isSupported();
        return supportedDevice;
    }

    // Property reference used by the delegated preference for reads and writes.
    public static final KProperty[] properties = {Reflection.e(new e15(ReproConfig.class, "isReproScreenshotsAvailable",
            "isReproScreenshotsAvailable()Z", 0))};
}
