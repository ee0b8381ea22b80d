/*
 * Makes the refresh container tappable, turning a tap into a refresh request on the listener given
 * to bind.
 */
package com.torrodex.decathlonconnect.screens.hometabholder.fragmentdaily.days.dailybasicday.v2.widgets;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torrodex.decathlonconnect.R;

import unnamed.DailyWidgetListener;
import unnamed.DashboardWidgetAdapter;

public class HeaderPtrWidgetViewHolder extends DashboardWidgetAdapter.DefaultViewHolder {

    @BindView(R.id.pull_to_refresh_container) ConstraintLayout ptrContainer;

    public HeaderPtrWidgetViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void bind(DailyWidgetListener listener) {
        // The listener is captured per bind, replacing any earlier one; a null listener makes taps
        // do nothing because onRefreshClick checks for it.
        ptrContainer.setOnClickListener(v -> onRefreshClick(listener, v));
    }

    private static void onRefreshClick(DailyWidgetListener listener, View v) {
        if (listener != null) {
            listener.onRefresh();
        }
    }
}
