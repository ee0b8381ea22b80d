/*
 * Keeps named on/off switches for the feedback categories in one lazily created shared instance.
 * The three names start out set to `defaultFlag`.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class FeedbackSettings {

    public static FeedbackSettings instance;
    public Map flags;

    /**
     * Field initializers run before the constructor body, so `initFlags` always sees `true` here.
     */
    public boolean defaultFlag = true;

    public FeedbackSettings() {
        initFlags();
    }

    public static FeedbackSettings getInstance() {
        if (instance == null) {
            instance = new FeedbackSettings();
        }
        return instance;
    }

    public void setFlag(String name, boolean visible) {
        flags.put(name, visible);
    }

    public boolean isFlagSet(String name) {
        // Unboxes the stored value. A name that was never put in the map yields null, and the
        // unboxing then throws `NullPointerException`.
        return (boolean) flags.get(name);
    }

    public final void initFlags() {
        // Replaces any existing map, so calling this again resets all flags to their defaults.
        flags = new HashMap();
        flags.put("feedback", defaultFlag);
        flags.put("bug", defaultFlag);
        flags.put("ask a question", defaultFlag);
    }
}
