/*
 * Answers device queries from Android system services and resources on every call, caching
 * nothing. Support checks and device metrics are delegated to DeviceChecks and DeviceMetrics.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.hardware.display.DisplayManager;
import android.os.PowerManager;
import android.view.Display;

public class AndroidDeviceInfoProvider implements DeviceInfoProvider {
    @Override
    public boolean isSupported() {
        return DeviceChecks.isSupported();
    }

    /**
     * Looks the service up by its string name, the value of Context.POWER_SERVICE.
     */
    @Override
    public Boolean isPowerSaveMode(Context context) {
        // A missing power service is reported as not in power-save mode rather than failing.
        PowerManager powerManager = (PowerManager) context.getSystemService("power");
        // The result is boxed, so callers get a Boolean that this method never returns as null.
        return Boolean.valueOf(powerManager != null ? powerManager.isPowerSaveMode() : false);
    }

    @Override
    public String getOrientation(Activity activity) {
        // Value 2 is Configuration.ORIENTATION_LANDSCAPE; square and undefined orientations count
        // as portrait.
        return activity.getResources().getConfiguration().orientation == 2 ? "landscape" : "portrait";
    }

    @Override
    public int getDeviceMetric(Context context) {
        return DeviceMetrics.read(context);
    }

    /**
     * The display service is looked up on every call by its string name, the value of
     * Context.DISPLAY_SERVICE.
     */
    @Override
    public int getRefreshRate(Context context) {
        // Display 0 is the default display.
        Display display = ((DisplayManager) context.getSystemService("display")).getDisplay(0);
        // Falls back to 60 Hz when no display is found; fractional rates are truncated, so 59.94
        // gives 59.
        return display == null ? 60 : (int) display.getRefreshRate();
    }
}
