/*
 * Looks up the six views of NightWidgetViewHolder by id in the card layout, assigns them to its
 * fields, and clears them in unbind. Typed lookups throw on a missing view or one of another
 * class. bodySleepLightIcon is a plain View field, so findRequiredView checks only that it is
 * present. Unbind works once: it nulls its own target first, so a second call throws.
 */
package com.torrodex.decathlonconnect.screens.hometabholder.fragmentdaily.days.dailybasicday.v2.widgets;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import com.torrodex.decathlonconnect.R;
import com.torrodex.decathlonconnect.views.circleview.CircleProgressViewSleep;


public class NightWidgetViewHolder_ViewBinding implements Unbinder {
    public NightWidgetViewHolder target;

    public NightWidgetViewHolder_ViewBinding(NightWidgetViewHolder target, View source) {
        this.target = target;

        // WidgetGenericHeader is the class of that name in this package, so the header view in the
        // layout must be that custom view.
        target.nightHeader = Utils.findRequiredViewAsType(source, R.id.widget_night_header, "field 'nightHeader'", WidgetGenericHeader.class);
        target.bodySleepLightValue = Utils.findRequiredViewAsType(source, R.id.bodySleepLightValue, "field 'bodySleepLightValue'", TextView.class);
        target.bodySleepDeepValue = Utils.findRequiredViewAsType(source, R.id.bodySleepDeepValue, "field 'bodySleepDeepValue'", TextView.class);
        target.circleprogressviewHomeDailyBasicNightCard = Utils.findRequiredViewAsType(source, R.id.circleprogressview_home_dailybasic_night_card, "field 'circleprogressviewHomeDailyBasicNightCard'", CircleProgressViewSleep.class);
        target.bodySleepLightIcon = Utils.findRequiredView(source, R.id.bodySleepLightIcon, "field 'bodySleepLightIcon'");
        target.widgetCardSportsHolder = Utils.findRequiredViewAsType(source, R.id.widget_card_sports_holder, "field 'widgetCardSportsHolder'", CardView.class);
    }

    @Override
    public void unbind() {
        NightWidgetViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        // Clearing every field drops the holder's references to the card's views.
        target.nightHeader = null;
        target.bodySleepLightValue = null;
        target.bodySleepDeepValue = null;
        target.circleprogressviewHomeDailyBasicNightCard = null;
        target.bodySleepLightIcon = null;
        target.widgetCardSportsHolder = null;
    }
}
