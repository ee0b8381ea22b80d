/*
 * Inflates a generated view binding into itself and shows a device-specific group only when either
 * of two wearable feature flags is set. setSessionsSelected writes the deep, REM, light and total
 * sleep durations of one MeasureEntry into the bound texts. The total is the sum of the REM, deep,
 * light and awake durations.
 */
package com.torrodex.decathlonconnect.views.dailydetails.nightholder;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;

import unnamed.DateFormatUtils;
import unnamed.MeasureEntry;
import unnamed.NightHolderBinding;
import unnamed.WearableFeatureFlags;

/**
 * View showing the durations of a night's sleep sessions.
 */
public class DecathlonConnectNightDetailsNightHolder extends ConstraintLayout {

    public NightHolderBinding binding;

    public DecathlonConnectNightDetailsNightHolder(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Passing true attaches the inflated layout to this view.
        binding = NightHolderBinding.inflate(LayoutInflater.from(context), this, true);

        // Shown only when one of the CW500 models is enabled
        boolean isFeatureEnabled = (Boolean.TRUE.equals(WearableFeatureFlags.WEARABLE_MODELS.get("CW500M"))
                || Boolean.TRUE.equals(WearableFeatureFlags.WEARABLE_MODELS.get("CW500S")));
        // Boolean.TRUE.equals treats a missing or null flag as false. GONE also removes the group
        // from the layout.
        binding.deviceSpecificGroup.setVisibility(isFeatureEnabled ? VISIBLE : GONE);
    }

    /*
     Display the durations of the selected session types
     */
    public void setSessionsSelected(MeasureEntry result) {
        // result must be non-null, because its getters are called directly.
        long remSession = result.getRemDuration();
        long deepSession = result.getDeepDuration();
        long lightSession = result.getLightDuration();
        long awakeSession = result.getAwakeDuration();
        // Awake time counts toward the total. For example, 90 + 60 + 200 + 20 gives 370, in
        // whatever unit the getters use.
        long wholeNightSession = remSession + deepSession + lightSession + awakeSession;

        binding.deepDurationText.setText(DateFormatUtils.formatDuration(false, deepSession, false));
        binding.remDurationText.setText(DateFormatUtils.formatDuration(false, remSession, false));

        // A light duration of zero leaves the text from any earlier call in place.
        if (lightSession > 0) {
            binding.lightDurationText.setText(DateFormatUtils.formatDuration(false, lightSession, false));
        }

        binding.totalDurationText.setText(DateFormatUtils.formatDuration(false, wholeNightSession, false));
    }
}
