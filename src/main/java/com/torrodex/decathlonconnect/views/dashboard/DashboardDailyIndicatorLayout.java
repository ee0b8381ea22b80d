/*
 * Inflates a daily-indicator layout into itself and binds its value, icon and label views through
 * ButterKnife, whose generated binding fills the annotated fields. setIndicator takes the label
 * and icon from a DashboardIndicatorType and resets the value to 0 with no padding. The other
 * setters then write calories, a duration in seconds or a distance with its unit into that same
 * value view.
 */
package com.torrodex.decathlonconnect.views.dashboard;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torrodex.decathlonconnect.R;
import com.torrodex.decathlonconnect.data.model.measures.DashboardIndicatorType;
import com.torrodex.decathlonconnect.views.textviews.UnitsSpannableTextView;

public class DashboardDailyIndicatorLayout extends ConstraintLayout {
    public DashboardDailyIndicatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_dktc_dashboard_unit_indicator, this);
        // Binding must run before any setter, because the three fields stay null until it assigns
        // them.
        ButterKnife.bind(this);
    }

    public void setCaloriesValue(long calories) {
        dailyUnit.setEnergy(calories, true);
    }

    public void setDurationValue(long duration) {
        dailyUnit.setTextDurationFromSecondsWithSuffix(duration);
    }

    public void setIndicator(DashboardIndicatorType type) {
        dailyLabel.setText(type.getLabelResId());
        dailyIcon.setBackgroundResource(type.getIconResId());
        dailyUnit.setFormatedNumber(0L);
        dailyUnit.setPaddings(0, 0, 0, 0);
    }

    public void setUnitValue(long value, int unit) {
        dailyUnit.setDistance(value, unit, true);
    }

    @BindView(R.id.daily_dashboard_unit)
    UnitsSpannableTextView dailyUnit;
    @BindView(R.id.daily_dashboard_icon)
    ImageView dailyIcon;
    @BindView(R.id.daily_dashboard_label)
    TextView dailyLabel;
}
