/*
 * Supplies a dialog's title and the list of expandable items explaining sleep stages, each pairing
 * a stage name with its explanation. The list is built once in the constructor; REM and awake
 * entries are added only when either of two wearable models is flagged true.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import com.torrodex.decathlonconnect.R;

import java.util.List;
import java.util.Map;

public final class SleepStageSection extends BaseDialogFragment {
    public final int titleRes = R.string.widget_basic_sleep_explanation_title;
    public final List<ExpandableListItem> stages;

    public SleepStageSection() {
        // Starts with the general stages entry and light sleep; the remaining entries are appended
        // in display order below.
        List<ExpandableListItem> mutableListOf = CollectionsKt.mutableListOf(new ExpandableListItem(R.string.sleep_main_stages, R.string.sleep_main_stages_explanation, null, 4, null), new ExpandableListItem(R.string.sleep_main_light, R.string.sleep_main_light_explanation, null, 4, null));
        boolean extendedStages = false;
        // areEqual against TRUE treats a missing key or null value as false.
        if (Intrinsics.areEqual(WearableFeatureFlags.WEARABLE_MODELS.get("CW500M"), Boolean.TRUE) || Intrinsics.areEqual(WearableFeatureFlags.WEARABLE_MODELS.get("CW500S"), Boolean.TRUE)) {
            extendedStages = true;
        }
        // With the flag the order is main, light, REM, deep, awake (five items); without it, main,
        // light, deep (three).
        if (extendedStages) {
            mutableListOf.add(new ExpandableListItem(R.string.sleep_main_rem, R.string.sleep_main_rem_explanation, null, 4, null));
        }
        mutableListOf.add(new ExpandableListItem(R.string.sleep_main_deep, R.string.sleep_main_deep_explanation, null, 4, null));
        if (extendedStages) {
            mutableListOf.add(new ExpandableListItem(R.string.sleep_main_awake, R.string.sleep_main_awake_explanation, null, 4, null));
        }
        this.stages = mutableListOf;
    }

    @Override // unnamed.BaseDialogFragment
    public List<ExpandableListItem> getItems() {
        // Returns the same list object on every call.
        return this.stages;
    }

    @Override // unnamed.BaseDialogFragment
    public int getTitleResId() {
        return this.titleRes;
    }
}
