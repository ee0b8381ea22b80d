package com.torrodex.decathlonconnect.views.dailydetails.nightholder;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;

import unnamed.WearableFeatureFlags;
import unnamed.WeekMonthYearHolderBinding;

/**
 * View showing the sleep values of a week, month or year.
 */
public class DecathlonConnectNightDetailsWeekMonthYearHolder extends ConstraintLayout {

    public WeekMonthYearHolderBinding binding;

    public DecathlonConnectNightDetailsWeekMonthYearHolder(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = WeekMonthYearHolderBinding.inflate(LayoutInflater.from(context), this, true);

        // Shown only when one of the CW500 models is enabled
        boolean isFeatureEnabled = Boolean.TRUE.equals(WearableFeatureFlags.WEARABLE_MODELS.get("CW500M"))
                || Boolean.TRUE.equals(WearableFeatureFlags.WEARABLE_MODELS.get("CW500S"));
        // A flag that is missing or null counts as disabled, because only Boolean.TRUE passes.
        binding.deviceSpecificGroup.setVisibility(isFeatureEnabled ? VISIBLE : GONE);

    }

    /**
     * All four texts are set at each bind, so an empty bolded string clears the earlier one.
     */
    public void bindValues(String title, String subtitle, String bolded, String trailing) {

        this.binding.titleText.setText(title);
        this.binding.subtitleText.setText(subtitle);
        this.binding.boldedText.setText(bolded);
        this.binding.trailingText.setText(trailing);
    }
}
