/*
 * Dashboard card showing sleep split into deep, light and REM durations, with an animated progress
 * circle. The constructor wires a root click that forwards to the WidgetListener last passed to
 * bind. It shows the REM row and its footnote only when the feature-flag map marks CW500M or
 * CW500S as TRUE. bind fills the header, formats each duration with DateFormatUtils and starts the
 * progress animation.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.graphics.Color;
import android.content.Context;
import android.view.View;

import com.torrodex.decathlonconnect.R;
import com.torrodex.decathlonconnect.screens.hometabholder.fragmentdaily.days.dailybasicday.v2.widgets.WidgetGenericHeader;

import java.util.Map;

public final class SleepGoalViewHolder extends DashboardWidgetAdapter.DefaultViewHolder {
    public final SleepCardBinding binding;
    public WidgetListener listener;

    public SleepGoalViewHolder(SleepCardBinding binding) {
        super(binding.getRoot());
        Intrinsics.checkNotNullParameter(binding, "binding");
        this.binding = binding;
        binding.getRoot().setOnClickListener(view -> SleepGoalViewHolder.onRootClick(this, view));
        Map<String, Boolean> map = WearableFeatureFlags.WEARABLE_MODELS;
        boolean showFootnote = true;
        // A missing key gives null, which is not equal to TRUE, so an absent model counts as
        // disabled.
        boolean hasRemModel = Intrinsics.areEqual(map.get("CW500M"), Boolean.TRUE) || Intrinsics.areEqual(map.get("CW500S"), Boolean.TRUE);
        View remRow = binding.bodySleepRem;
        Intrinsics.checkNotNullExpressionValue(remRow, "bodySleepRem");
        remRow.setVisibility(hasRemModel ? View.VISIBLE : View.GONE);
        View remFootnote = binding.bodySleepRemFootnote;
        Intrinsics.checkNotNullExpressionValue(remFootnote, "bodySleepRemFootnote");
        // The footnote always follows the REM row's visibility.
        if (!hasRemModel) {
            showFootnote = false;
        }
        remFootnote.setVisibility(showFootnote ? View.VISIBLE : View.GONE);
    }

    public static final void onRootClick(SleepGoalViewHolder sleepGoalViewHolder, View view) {
        Intrinsics.checkNotNullParameter(sleepGoalViewHolder, "this$0");
        WidgetListener sleepGoalListener = sleepGoalViewHolder.listener;
        // Clicks are ignored before the first bind, and also after a bind that passed a null
        // listener.
        if (sleepGoalListener != null) {
            sleepGoalListener.onSleepGoalClicked();
        }
    }

    public final void bind(Context context, long deepSleep, long light, long rem, long total, WidgetListener sleepGoalListener) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.listener = sleepGoalListener;
        SleepCardBinding sleepCardBinding = this.binding;
        WidgetGenericHeader widgetGenericHeader = sleepCardBinding.widgetNightHeader;
        String string = context.getString(R.string.settings_section_goals_sleep);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        widgetGenericHeader.setTitle(string);
        sleepCardBinding.widgetNightHeader.setWhiteTitleColor(Color.WHITE);
        sleepCardBinding.bodySleepDeepValue.setText(DateFormatUtils.formatDuration(false, deepSleep, true));
        sleepCardBinding.bodySleepLightValue.setText(DateFormatUtils.formatDuration(false, light, true));
        sleepCardBinding.bodySleepRemValue.setText(DateFormatUtils.formatDuration(false, rem, true));
        // The arguments go in the order light, deep, REM, total, which differs from bind's
        // parameter order. The long values are narrowed to int, so any duration beyond the int
        // range wraps.
        sleepCardBinding.sleepCircleProgress.animateSleepProgress((int) light, (int) deepSleep, (int) rem, (int) total);
    }
}
