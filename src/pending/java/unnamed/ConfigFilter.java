/*
 * Checks keys against the key set held by a Configs object and validates events. A key counts as
 * configured only when that set is non-null and contains it. An event is valid only when its key
 * is not blank and its count is above zero, so a count of 0 or a key made only of spaces is
 * rejected.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import java.util.Set;

public final class ConfigFilter {
    public final Configs configs;

    public ConfigFilter(Configs configs) {
        Intrinsics.checkNotNullParameter(configs, "configs");
        this.configs = configs;
    }

    public final boolean isKeyConfigured(String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        Set keys = this.configs.getKeys();
        if (keys != null) {
            return keys.contains(key);
        }
        return false;
    }

    public final boolean isValidEvent(SdkEvent sdkEvent) {
        Intrinsics.checkNotNullParameter(sdkEvent, "sdkEvent");
        return !Strings.isBlank(sdkEvent.getKey()) && sdkEvent.getCount() > 0;
    }
}
