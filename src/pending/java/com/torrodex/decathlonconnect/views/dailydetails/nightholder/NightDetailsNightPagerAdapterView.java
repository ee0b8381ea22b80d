package com.torrodex.decathlonconnect.views.dailydetails.nightholder;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import unnamed.NightSession;

/**
 * Night detail page view whose six text fields are filled by the generated binding class.
 */
public class NightDetailsNightPagerAdapterView extends ConstraintLayout {
    @BindView public TextView textviewHomeDailydetailsNightPerioddayDeepsleepvalue;
    @BindView public TextView textviewHomeDailydetailsNightPerioddayLightsleepvalue;
    @BindView public TextView textviewHomeDailydetailsNightPerioddayAwakevalue;
    @BindView public TextView textviewHomeDailydetailsNightSleeptotal;
    @BindView public TextView textviewHomeDailydetailsNightPeriodend;
    @BindView public TextView textviewHomeDailydetailsNightPeriodstart;

    /**
     * Currently has an empty body, so passing a session changes no field.
     */
    public void setNightSession(NightSession nightData){}

    /**
     * Passes a null context to the superclass.
     */
    protected NightDetailsNightPagerAdapterView() {
        super(null);
    }
}
