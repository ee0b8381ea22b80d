/*
 * Forwards each public call to the single k9c held in service, passing arguments through unchanged
 * and returning its results directly; the wrapper keeps no state of its own.
 */
package unnamed;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

public class CustomTabsSessionWrapper {

    public final k9c service;

    public CustomTabsSessionWrapper(k9c service) {
        this.service = service;
    }

    public void logEvent(String name, String params, Bundle extras) {
        this.service.z(name, params, extras);
    }

    public List<Bundle> getEvents(String name, String params) {
        return this.service.A(name, params);
    }

    public int getCount(String metricName) {
        return this.service.d(metricName);
    }

    public Map<String, Object> getProperties(String tags, String fields, boolean includeLatest) {
        return this.service.b(tags, fields, includeLatest);
    }

    public void setEvent(String name, String origin, Bundle bundle) {
        this.service.w(name, origin, bundle);
    }

    public void registerCallback(Callback callback) {
        service.u(callback);
    }

    public void setExtras(Bundle state) {
        service.y(state);
    }

    public void setProperty(String name, String key, Object value) {
        // The fourth argument to x is always true here, so callers cannot choose another value.
        service.x(name, key, value, true);
    }

    public final void setEnabled(boolean enabled) {
        this.service.e(enabled);
    }

    /**
     * Adds no members to jfc; it only gives implementations a type that registerCallback accepts.
     */
    public interface Callback extends jfc {
    }
}
