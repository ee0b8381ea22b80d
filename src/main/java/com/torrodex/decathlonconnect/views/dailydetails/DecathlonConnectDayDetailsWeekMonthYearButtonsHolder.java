/*
 * Shows four selectable tiles (steps, calories, distance, activity), each with a title and a
 * value, for week, month and year periods. A tap maps the tile to a filter index from 0 to 3. It
 * then highlights the tile through selectFilter, stores the index in a static field and through
 * HomePresenter.setRetryCount, and notifies the presenter if one is set. setPresenter reads
 * HomePresenter.getRetryCount back to restore the highlighted tile, so the selection survives
 * through that shared value. The value setters only change text; distance uses whatever unit
 * setSystemUnit stored earlier.
 */
package com.torrodex.decathlonconnect.views.dailydetails;

import com.google.android.material.color.MaterialColors;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torrodex.decathlonconnect.R;
import com.torrodex.decathlonconnect.views.textviews.UnitsSpannableTextView;

import unnamed.DailyDetailsFilterPresenter;
import unnamed.HomePresenter;

public class DecathlonConnectDayDetailsWeekMonthYearButtonsHolder extends ConstraintLayout {

    @BindView(R.id.view_home_dailydetails_day_periodweekmonthyear_pickersteps)
    View viewHomeDailydetailsDayPeriodweekmonthyearPickersteps;
    @BindView(R.id.unitsspannabletextview_home_dailydetails_day_periodweekmonthyear_steps_value)
    UnitsSpannableTextView unitsspannabletextviewStepsValue;
    @BindView(R.id.view_home_dailydetails_day_periodweekmonthyear_pickercalories)
    View viewHomeDailydetailsDayPeriodweekmonthyearPickercalories;
    @BindView(R.id.unitsspannabletextview_home_dailydetails_day_periodweekmonthyear_calories_value)
    UnitsSpannableTextView unitsspannabletextviewCaloriesValue;
    @BindView(R.id.view_home_dailydetails_day_periodweekmonthyear_pickerdistance)
    View viewHomeDailydetailsDayPeriodweekmonthyearPickerdistance;
    @BindView(R.id.unitsspannabletextview_home_dailydetails_day_periodweekmonthyear_distance_value)
    UnitsSpannableTextView unitsspannabletextviewDistanceValue;
    @BindView(R.id.view_home_dailydetails_day_periodweekmonthyear_pickeractivity)
    View viewHomeDailydetailsDayPeriodweekmonthyearPickeractivity;
    @BindView(R.id.unitsspannabletextview_home_dailydetails_day_periodweekmonthyear_activity_value)
    UnitsSpannableTextView unitsspannabletextviewActivityValue;

    @BindView(R.id.textview_home_dailydetails_day_periodweekmonthyear_steps_title)
    TextView textviewHomeDailydetailsDayPeriodweekmonthyearStepsTitle;
    @BindView(R.id.textview_home_dailydetails_day_periodweekmonthyear_calories_title)
    TextView textviewHomeDailydetailsDayPeriodweekmonthyearCaloriesTitle;
    @BindView(R.id.textview_home_dailydetails_day_periodweekmonthyear_distance_title)
    TextView textviewHomeDailydetailsDayPeriodweekmonthyearDistanceTitle;
    @BindView(R.id.textview_home_dailydetails_day_periodweekmonthyear_activity_title)
    TextView textviewHomeDailydetailsDayPeriodweekmonthyearActivityTitle;

    /**
     * Can be null. Clicks then only change the highlight and the stored index.
     */
    public DailyDetailsFilterPresenter presenter;
    /**
     * Static, so it is shared by every instance of this class. setSelectedFilter writes it and
     * getCurrentFilter reads it.
     */
    public static int currentFilter;

    /**
     * These three fields hold the views of the tile highlighted now. They stay null until the
     * first selection, which selectFilter checks before reverting.
     */
    public View activePicker;
    public TextView activeTitle;
    public TextView activeValue;
    /**
     * Stays 0 until setSystemUnit runs. setDistanceValue reads it at call time, so set the unit
     * before setting the distance.
     */
    public int systemUnit;

    public DecathlonConnectDayDetailsWeekMonthYearButtonsHolder(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(final Context context){
        inflate(context, R.layout.view_dktc_dailydetailsday_weekmonthyearholder, this);
        ButterKnife.bind(this);
    }

    public void setStepsValue(int stepsValue) {
        // Shown as a plain decimal string with no unit formatting, unlike the other three values.
        unitsspannabletextviewStepsValue.setText(String.valueOf(stepsValue));
    }

    /**
     * Reverts the previous tile first: title to tertiary colour, value to active colour, picker
     * unselected. It then stores the new views and highlights them, with the picker selected and
     * both texts in the reversed primary colour. The new arguments are used without null checks.
     * Reselecting the same tile reverts it and reapplies the highlight, so it ends highlighted.
     */
    public final void selectFilter(View picker, TextView valueTitle, TextView valueView){
        // UnSelect the previously selected
        if(activeTitle != null) {
            activeTitle.setTextColor(MaterialColors.getColor(DecathlonConnectDayDetailsWeekMonthYearButtonsHolder.this, R.attr.vtmnContentTertiary));
        }
        if(activeValue != null) {
            activeValue.setTextColor(MaterialColors.getColor(DecathlonConnectDayDetailsWeekMonthYearButtonsHolder.this, R.attr.vtmnContentActive));
        }
        if(activePicker != null) {
            activePicker.setSelected(false);
        }

        // Set the new one
        activeTitle = valueTitle;
        activeValue = valueView;
        activePicker = picker;

        // Select the new one
        activePicker.setSelected(true);
        activeTitle.setTextColor(MaterialColors.getColor(DecathlonConnectDayDetailsWeekMonthYearButtonsHolder.this, R.attr.vtmnContentPrimaryReversed));
        activeValue.setTextColor(MaterialColors.getColor(DecathlonConnectDayDetailsWeekMonthYearButtonsHolder.this, R.attr.vtmnContentPrimaryReversed));
    }

    @OnClick({R.id.view_home_dailydetails_day_periodweekmonthyear_pickersteps,
            R.id.view_home_dailydetails_day_periodweekmonthyear_pickercalories,
            R.id.view_home_dailydetails_day_periodweekmonthyear_pickerdistance,
            R.id.view_home_dailydetails_day_periodweekmonthyear_pickeractivity
    })
    public void onClick(View view) {
        // Example: a tap on the calories picker gives filter 1. That highlights the calories tile,
        // records 1 through setRetryCount, and calls onFilterSelected(1) when a presenter is set.
        // Any other id falls to default and changes nothing.
        int filter;
        switch (view.getId()){
            case R.id.view_home_dailydetails_day_periodweekmonthyear_pickersteps:
                filter = 0;
                setSelectedFilter(filter);
                HomePresenter.setRetryCount(filter);
                if(presenter != null) {
                    presenter.onFilterSelected(filter);
                }
                break;
            case R.id.view_home_dailydetails_day_periodweekmonthyear_pickercalories:
                filter = 1;
                setSelectedFilter(filter);
                HomePresenter.setRetryCount(filter);
                if(presenter != null) {
                    presenter.onFilterSelected(filter);
                }
                break;
            case R.id.view_home_dailydetails_day_periodweekmonthyear_pickerdistance:
                filter = 2;
                setSelectedFilter(filter);
                HomePresenter.setRetryCount(filter);
                if(presenter != null) {
                    presenter.onFilterSelected(filter);
                }
                break;
            case R.id.view_home_dailydetails_day_periodweekmonthyear_pickeractivity:
                filter = 3;
                setSelectedFilter(filter);
                HomePresenter.setRetryCount(filter);
                if(presenter != null) {
                    presenter.onFilterSelected(filter);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Restores the highlight from HomePresenter.getRetryCount(), so a new holder shows the filter
     * last picked in any holder. Binding is already done in the constructor, so the tile views
     * exist here.
     */
    public void setPresenter(DailyDetailsFilterPresenter presenter){
        this.presenter = presenter;
        setSelectedFilter(HomePresenter.getRetryCount());
    }

    // 0 = steps, 1 = calories, 2 = distance, 3 = activity
    public void setSelectedFilter(int filter){
        // Written before the switch, so a value such as 4 is still stored but leaves the highlight
        // unchanged.
        currentFilter = filter;
        switch (filter){
            case 0:
                selectFilter(viewHomeDailydetailsDayPeriodweekmonthyearPickersteps, textviewHomeDailydetailsDayPeriodweekmonthyearStepsTitle, unitsspannabletextviewStepsValue);
                break;
            case 1:
                selectFilter(viewHomeDailydetailsDayPeriodweekmonthyearPickercalories, textviewHomeDailydetailsDayPeriodweekmonthyearCaloriesTitle, unitsspannabletextviewCaloriesValue);
                break;
            case 2:
                selectFilter(viewHomeDailydetailsDayPeriodweekmonthyearPickerdistance, textviewHomeDailydetailsDayPeriodweekmonthyearDistanceTitle, unitsspannabletextviewDistanceValue);
                break;
            case 3:
                selectFilter(viewHomeDailydetailsDayPeriodweekmonthyearPickeractivity, textviewHomeDailydetailsDayPeriodweekmonthyearActivityTitle, unitsspannabletextviewActivityValue);
                break;
            default:
                break;
        }
    }

    public void setCaloriesValue(long calories) {
        unitsspannabletextviewCaloriesValue.setEnergy(calories, true);
    }

    public void setDistanceValue(long distance) {
        // Uses the systemUnit field, not a parameter, so the unit must be set beforehand.
        unitsspannabletextviewDistanceValue.setDistance(distance,systemUnit, true);
    }

    public void setActivityValue(long activity) {
        // The value is read as seconds and formatted as a duration with a suffix.
        unitsspannabletextviewActivityValue.setTextDurationFromSecondsWithSuffix(activity);
    }

    /**
     * Static, so it returns the index last set by any instance.
     */
    public static int getCurrentFilter() {
        return currentFilter;
    }

    public void setSystemUnit(int systemUnit) {
        this.systemUnit = systemUnit;
    }
}
