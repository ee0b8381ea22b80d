/*
 * Fills a sports-activities card made of an activity list, a header and an all-activities button.
 * bind builds a fresh SportsActivityAdapter from the devices, overrides, units and both listeners.
 * It installs that adapter on the recycler view with a vertical linear layout and sets the header
 * title. The same Callback is handed to the adapter and also opens all activities when the button
 * is tapped.
 */
package com.torrodex.decathlonconnect.screens.hometabholder.fragmentdaily.days.dailybasicday.v2.widgets;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torrodex.decathlonconnect.R;
import com.torrodex.decathlonconnect.data.network.linkdata.UserDevice;

import java.util.List;

import unnamed.DashboardWidgetAdapter;
import unnamed.DiffableItem;
import unnamed.SportsActivityAdapter;

public class SportsWidgetViewHolder extends DashboardWidgetAdapter.DefaultViewHolder {

    @BindView(R.id.widget_card_sports_recycler_view) RecyclerView recyclerView;
    @BindView(R.id.widget_sports_header) WidgetGenericHeader header;
    @BindView(R.id.all_activities_button) Button allActivitiesButton;

    public SportsWidgetViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void bind(Context context,
                     List<UserDevice> devices,
                     List<DiffableItem> overrides,
                     int sportUnitLength,
                     int sportUnitWeight,
                     int calorieUnit,
                     SportsActivityAdapter.Callback allActivitiesListener,
                     SportsActivityAdapter.ActivityClickListener activityClickListener) {
        // The adapter takes the two listeners before the three unit values, unlike the parameter
        // order of bind, so arguments must be matched by name whenever this call changes.
        SportsActivityAdapter adapter = new SportsActivityAdapter(context,
                                                  devices,
                                                  overrides,
                                                  allActivitiesListener,
                                                  activityClickListener,
                                                  sportUnitLength,
                                                  sportUnitWeight,
                                                  calorieUnit);
        // Layout manager, animator and adapter are all set again on every bind, so the list is
        // rebuilt from the new data with a new adapter each time.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
        header.setTitle(context.getString(R.string.widget_basic_day_sports_activities));
        // Each bind replaces the click listener with one tied to the latest Callback.
        allActivitiesButton.setOnClickListener(v -> onAllActivitiesClick(allActivitiesListener, v));
    }

    public static void onAllActivitiesClick(SportsActivityAdapter.Callback listener, View v) {
        listener.openAllActivities();
    }
}
