/*
 * Applies one mode level, looked up by the key given at construction, from a map of levels to the
 * lock and mute switches of a ToggleControls provider.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import java.util.Map;

public final class ReproModesHandler implements ReproModesListener {

    public final int modeKey;
    public final ToggleControls reproConfigurationsProvider;

    public ReproModesHandler(int reproMode, ToggleControls reproConfigurationsProvider) {
        Intrinsics.checkNotNullParameter(reproConfigurationsProvider, "reproConfigurationsProvider");
        this.modeKey = reproMode;
        this.reproConfigurationsProvider = reproConfigurationsProvider;
    }

    @Override
    public void applyModes(Map<Integer, Integer> modesMap) {
        Intrinsics.checkNotNullParameter(modesMap, "modesMap");
        // A missing key leaves the provider untouched.
        Integer mode = (Integer) modesMap.get(this.modeKey);

        if (mode != null) {
            int intValue = mode.intValue();
            ToggleControls provider = this.reproConfigurationsProvider;

            // Levels are cumulative: 0 or a negative level unlocks and unmutes, 1 locks only, and
            // 2 or more both locks and mutes.
            provider.setLocked(intValue > 0);
            provider.setMuted(intValue > 1);
        }
    }
}
