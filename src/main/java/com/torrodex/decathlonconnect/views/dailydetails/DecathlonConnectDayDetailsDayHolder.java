/*
 * Shows one day's summary: a circular steps progress view, plus distance and calories text. The
 * constructor inflates the layout into this view and binds the child views through ButterKnife, so
 * the setters can be used right after construction. Callers then push values through the setters,
 * and each setter forwards its value unchanged to one bound child view. The circle's extra-data
 * part is hidden once, at creation.
 */
package com.torrodex.decathlonconnect.views.dailydetails;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torrodex.decathlonconnect.R;
import com.torrodex.decathlonconnect.views.circleview.CircleProgressViewSteps;
import com.torrodex.decathlonconnect.views.textviews.UnitsSpannableTextView;

public class DecathlonConnectDayDetailsDayHolder extends ConstraintLayout {

    @BindView(R.id.circleprogresssteps_home_dailydetails_day_periodday_circle)
    CircleProgressViewSteps circleprogressstepsHomeDailydetailsDayPerioddayCircle;
    @BindView(R.id.view_home_dailydetails_day_periodday_separatorcirclestats)
    View viewHomeDailydetailsDayPerioddaySeparatorcirclestats;
    @BindView(R.id.view_home_dailydetails_day_periodday_separatordistancecalories)
    View viewHomeDailydetailsDayPerioddaySeparatordistancecalories;
    @BindView(R.id.unitsspannabletextview_home_dailydetails_day_periodday_distance_value)
    UnitsSpannableTextView unitsspannabletextviewDistanceValue;
    @BindView(R.id.unitsspannabletextview_home_dailydetails_day_periodday_calories_value)
    UnitsSpannableTextView unitsspannabletextviewCaloriesValue;

    /**
     * Takes an AttributeSet so the view can be built from XML. Binding happens here, so no setter
     * needs a separate init call.
     */
    public DecathlonConnectDayDetailsDayHolder(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(final Context context){
        // Passing this as the root attaches the layout's children directly to this
        // ConstraintLayout. This must run before bind, because the bound ids are looked up among
        // those children.
        inflate(context, R.layout.view_dktc_dailydetailsday_dayholder, this);
        ButterKnife.bind(this);
        circleprogressstepsHomeDailydetailsDayPerioddayCircle.hideMoreData();
    }

    /**
     * The value is passed as a long with the flag true. All formatting and units are left to
     * UnitsSpannableTextView.setEnergy.
     */
    public void setCaloriesValue(long calories) {
        unitsspannabletextviewCaloriesValue.setEnergy(calories, true);
    }

    /**
     * Progress and max are separate calls, so the caller sets current steps and the target
     * independently, for example 6000 then 10000. Nothing here checks that the values relate to
     * each other.
     */
    public void setCircleViewProgress(int stepsValue) {
        circleprogressstepsHomeDailydetailsDayPerioddayCircle.setProgress(stepsValue);
    }

    public void setCircleViewTarget(int dailyStepTarget) {
        circleprogressstepsHomeDailydetailsDayPerioddayCircle.setMax(dailyStepTarget);
    }
    public void setCircleViewUnit(String unit) {
        circleprogressstepsHomeDailydetailsDayPerioddayCircle.setUnit(unit);
    }

    /**
     * systemUnit goes straight to setDistance without any check. The week/month/year holder stores
     * its unit in a field instead.
     */
    public void setDistanceValue(long distance, int systemUnit) {
        unitsspannabletextviewDistanceValue.setDistance(distance, systemUnit, true);
    }
}
