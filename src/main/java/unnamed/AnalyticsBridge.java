/*
 * Declares the calls an analytics backend is reached through: logging named events with a Bundle
 * of parameters, reading and writing user properties and conditional user properties, reading a
 * per-origin limit, and registering a listener. It holds no logic of its own; each behaviour comes
 * from whichever class implements it.
 */
package unnamed;

import android.os.Bundle;

import java.util.List;
import java.util.Map;
import java.util.Set;

public interface AnalyticsBridge
{
    void logEvent(final String origin, final String name, final Bundle param);

    List<ConditionalUserProperty> getConditionalUserProperties(final String origin, final String propertyNamePrefix);

    int getMaxUserProperties(final String origin);

    Map<String, Object> getUserProperties(final boolean param);

    void setConditionalUserProperty(final ConditionalUserProperty conditionalUserProperty);

    void clearConditionalUserProperty(final String origin, final String name, final Bundle params);

    void setUserProperty(final String origin, final String name, final Object value);

    /**
     * Takes an EventListener and hands back a UserPropertyListener, although the two nested
     * interfaces differ: one receives an int with a Bundle, the other a set of names.
     */
    UserPropertyListener registerConsentListener(final String origin, final EventListener listener);

    public interface EventListener
    {
        void onEvent(final int n, final Bundle p0);
    }

    public interface UserPropertyListener
    {
        void onUserPropertiesChanged(final Set<String> p0);
    }

    public static class ConditionalUserProperty
    {
        public boolean active;
        public String origin;
        public long creationTimestamp;
        public String name;
        public String triggerEventName;
        public Object value;
        public long triggerTimeout;
        public String timedOutEventName;
        public Bundle timedOutParams;
        public String triggeredEventName;
        public long triggeredTimestamp;
        public Bundle triggeredParams;
        public String expiredEventName;
        public Bundle expiredParams;
        public long timeToLive;
    }
}
