/*
 * Inflates its stat layout into itself through a generated binding and exposes setters for the
 * description text, the icon background and the value. The value is shown as a percent only when
 * it is positive, and as "--" otherwise.
 */
package com.torrodex.decathlonconnect.views.dashboard;

import kotlin.Unit;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.torrodex.decathlonconnect.views.textviews.UnitsSpannableTextView;

import unnamed.DailyWidgetStatBinding;

public final class DailyWidgetStatView extends ConstraintLayout {

    public final DailyWidgetStatBinding binding;

    public DailyWidgetStatView(Context context, AttributeSet attrs) {
        super(context, attrs);
        DailyWidgetStatBinding inflate = DailyWidgetStatBinding.inflate(LayoutInflater.from(getContext()), this, true);
        binding = inflate;
    }

    public final void setDescription(int strId) {
        binding.widgetStatDescription.setText(strId);
    }

    public final void setIconColor(int drawableId) {
        binding.bodyStatsFatIcon.setBackgroundResource(drawableId);
    }


    public final void setValuePercent(Double value) {
        UnitsSpannableTextView valueView = binding.widgetStatValue;
        // Stays null unless a percent was written, so it doubles as the flag that selects the "--"
        // fallback below.
        Unit unit = null;
        if (value != null) {
            // Zero and negative values are treated like null: 0.0 or -3.0 end as "--", while 12.5
            // goes to setPercent.
            value = value > 0.0 ? value : null;
            if (value != null) {
                double doubleValue = value;
                valueView.setPercent(doubleValue, true);
                unit = Unit.INSTANCE;
            }
        }

        if (unit == null) {
            valueView.setText("--");
        }
    }
}
