/*
 * Binds the controller's title text and circle indicator by id, and routes clicks on the indicator
 * to the controller's onClick. The indicator view is kept so that unbind can detach its click
 * listener. unbind clears the fields and the listener once; a second call throws.
 */
package com.torrodex.decathlonconnect.views.dailydetails.nightholder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.torrodex.decathlonconnect.R;

import me.relex.circleindicator.CircleIndicator;


public class DecathlonConnectNightDetailsNightSessionController_ViewBinding implements Unbinder {
    public DecathlonConnectNightDetailsNightSessionController target;

    /**
     * Kept only so unbind can remove the click listener it set.
     */
    public View indicatorView;

    public DecathlonConnectNightDetailsNightSessionController_ViewBinding(DecathlonConnectNightDetailsNightSessionController target, View source) {
        this.target = target;

        target.textviewHomeDailydetailsNightPerioddayTitlesession = Utils.findRequiredViewAsType(source, R.id.textview_home_dailydetails_night_periodday_titlesession, "field 'textviewHomeDailydetailsNightPerioddayTitlesession'", TextView.class);
        View viewIndicator;
        // The same view serves both a field and a click method, so the error message names both.
        viewIndicator = Utils.findRequiredView(source, R.id.indicator, "field 'indicator' and method 'onClick'");
        target.indicator = Utils.castView(viewIndicator, R.id.indicator, "field 'indicator'", CircleIndicator.class);
        this.indicatorView = viewIndicator;
        // ButterKnife's debouncing listener filters rapid repeated clicks before calling doClick.
        viewIndicator.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind() {
        DecathlonConnectNightDetailsNightSessionController target = this.target;
        // target is nulled below, so a second unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textviewHomeDailydetailsNightPerioddayTitlesession = null;
        target.indicator = null;

        // Removing the listener stops the view from calling into the controller after unbind.
        this.indicatorView.setOnClickListener(null);
        this.indicatorView = null;
    }
}
