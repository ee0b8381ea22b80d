/*
 * Fills the four view fields of WidgetHolderFragment from an inflated layout and clears them again
 * on unbind. The constructor looks up each view by id and checks its type, throwing when a view is
 * missing or of another class. Unbind may run only once, since it nulls its own target first.
 */
package com.torrodex.decathlonconnect.screens.hometabholder.fragmentdaily.days.dailybasicday.v2;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.torrodex.decathlonconnect.R;
import com.torrodex.decathlonconnect.views.pulltorefresh.PullToRefreshHeader;

import in.srain.cube.views.ptr.PtrFrameLayout;


public class WidgetHolderFragment_ViewBinding implements Unbinder {
    public WidgetHolderFragment target;

    public WidgetHolderFragment_ViewBinding(WidgetHolderFragment target, View source) {
        this.target = target;

        target.recyclerViewWidgetHolder = Utils.findRequiredViewAsType(source, R.id.rv_dashboard_widget_holder, "field 'recyclerViewWidgetHolder'", RecyclerView.class);
        target.ptrDayHeader = Utils.findRequiredViewAsType(source, R.id.pulltorefresh_home_daily_day_header, "field 'ptrDayHeader'", PullToRefreshHeader.class);
        target.ptrDayLayout = Utils.findRequiredViewAsType(source, R.id.pulltorefresh_home_daily_day, "field 'ptrDayLayout'", PtrFrameLayout.class);
        target.progressbarHomeWidgetProgress = Utils.findRequiredViewAsType(source, R.id.progressbar_home_widget_progress, "field 'progressbarHomeWidgetProgress'", ProgressBar.class);
    }
    
    @Override
    public void unbind() {
        WidgetHolderFragment target = this.target;
        // A second unbind finds target null and throws rather than passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        // Nulling the fields lets the fragment outlive its views without keeping references to
        // them.
        target.recyclerViewWidgetHolder = null;
        target.ptrDayHeader = null;
        target.ptrDayLayout = null;
        target.progressbarHomeWidgetProgress = null;
    }
}
