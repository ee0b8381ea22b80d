/*
 * A ConstraintLayout that exposes six text views for one night's sleep figures: deep sleep, light
 * sleep and awake time, the total, and the period's start and end.
 * NightDetailsNightPagerAdapterView_ViewBinding fills these fields by looking up each resource id
 * named in the @BindView annotations.
 */
package com.torrodex.decathlonconnect.views.dailydetails.nightholder;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.torrodex.decathlonconnect.R;

import unnamed.MeasureEntry;

public class NightDetailsNightPagerAdapterView extends ConstraintLayout {
    /**
     * These fields are public and non-final because the binding class assigns them from outside
     * and sets them back to null on unbind.
     */
    @BindView(R.id.textview_home_dailydetails_night_periodday_deepsleepvalue) public TextView textviewHomeDailydetailsNightPerioddayDeepsleepvalue;
    @BindView(R.id.textview_home_dailydetails_night_periodday_lightsleepvalue) public TextView textviewHomeDailydetailsNightPerioddayLightsleepvalue;
    @BindView(R.id.textview_home_dailydetails_night_periodday_awakevalue) public TextView textviewHomeDailydetailsNightPerioddayAwakevalue;
    @BindView(R.id.textview_home_dailydetails_night_sleeptotal) public TextView textviewHomeDailydetailsNightSleeptotal;
    @BindView(R.id.textview_home_dailydetails_night_periodend) public TextView textviewHomeDailydetailsNightPeriodend;
    @BindView(R.id.textview_home_dailydetails_night_periodstart) public TextView textviewHomeDailydetailsNightPeriodstart;

    public void setNightSession(MeasureEntry nightData){}

    protected NightDetailsNightPagerAdapterView() {
        super(null);
    }
}
