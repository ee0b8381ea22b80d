/*
 * Attaches the list, header and all-activities button of SportsWidgetViewHolder when constructed
 * and clears all three on unbind, which can succeed only once.
 */
package com.torrodex.decathlonconnect.screens.hometabholder.fragmentdaily.days.dailybasicday.v2.widgets;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.torrodex.decathlonconnect.R;


public class SportsWidgetViewHolder_ViewBinding implements Unbinder {
    public SportsWidgetViewHolder target;

    public SportsWidgetViewHolder_ViewBinding(SportsWidgetViewHolder target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.widget_card_sports_recycler_view, "field 'recyclerView'", RecyclerView.class);
        // The header is looked up as the custom WidgetGenericHeader, so the layout must declare
        // that view class under this id or the lookup throws.
        target.header = Utils.findRequiredViewAsType(source, R.id.widget_sports_header, "field 'header'", WidgetGenericHeader.class);
        target.allActivitiesButton = Utils.findRequiredViewAsType(source, R.id.all_activities_button, "field 'allActivitiesButton'", Button.class);
    }

    @Override
    public void unbind() {
        SportsWidgetViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropping the stored holder first is what makes any later unbind throw at the check
        // above.
        this.target = null;

        target.recyclerView = null;
        target.header = null;
        target.allActivitiesButton = null;
    }
}
