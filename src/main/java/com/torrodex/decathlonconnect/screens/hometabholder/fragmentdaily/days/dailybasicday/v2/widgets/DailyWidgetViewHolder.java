/*
 * Fills a daily activity card: a steps progress ring plus distance, calories and active-duration
 * indicators. The constructor binds the views through ButterKnife and routes taps on the whole
 * item to onViewClick. bind stores the listener, sets fixed labels and colours, then totals every
 * item in the list into the ring and the indicators. Taps reach a listener only after bind has
 * stored a non-null one.
 */
package com.torrodex.decathlonconnect.screens.hometabholder.fragmentdaily.days.dailybasicday.v2.widgets;

import android.content.Context;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torrodex.decathlonconnect.R;
import com.torrodex.decathlonconnect.data.model.measures.DashboardIndicatorType;
import com.torrodex.decathlonconnect.log.Logger;
import com.torrodex.decathlonconnect.views.circleview.CircleProgressViewSteps;
import com.torrodex.decathlonconnect.views.dashboard.DashboardDailyIndicatorLayout;

import java.util.List;

import unnamed.DailyDataItem;
import unnamed.DailyWidgetListener;
import unnamed.DashboardWidgetAdapter;

public class DailyWidgetViewHolder extends  DashboardWidgetAdapter.DefaultViewHolder {

    @BindView(R.id.widget_daily_header) WidgetGenericHeader dailyHeader;
    @BindView(R.id.circleprogressview_home_dailybasic_day) CircleProgressViewSteps circleProgressViewSteps;
    @BindView(R.id.distance_indicator) DashboardDailyIndicatorLayout distanceIndicator;
    @BindView(R.id.calories_indicator) DashboardDailyIndicatorLayout caloriesIndicator;
    @BindView(R.id.activity_indicator) DashboardDailyIndicatorLayout activityIndicator;

    /**
     * Set by each bind call; while it is null, taps on the item are ignored.
     */
    public DailyWidgetListener listener;

    public DailyWidgetViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        itemView.setOnClickListener(this::onViewClick);
    }

    public void bind(Context context,
                     List<DailyDataItem> dailyDataItems,
                     int userUnit,
                     long goal,
                     DailyWidgetListener listener) {

        // Logs the list size, or the word null, so a call with other than one item shows up in the
        // log; the list is still totalled either way.
        String itemCount = dailyDataItems != null ? String.valueOf(dailyDataItems.size()) : "null";
        Logger.debug(DailyWidgetViewHolder.class.getSimpleName(), "Expected 1 element, got: " + itemCount);

        this.listener = listener;
        dailyHeader.setTitle(context.getString(R.string.sports_datatype_dailyActivity));
        distanceIndicator.setIndicator(DashboardIndicatorType.DISTANCE);
        caloriesIndicator.setIndicator(DashboardIndicatorType.CALORIES);
        activityIndicator.setIndicator(DashboardIndicatorType.ACTIVITY);

        circleProgressViewSteps.setStartStrokeColor(context.getResources().getColor(R.color.decathlonconnect_blue_0082C3));
        circleProgressViewSteps.setEndStrokeColor(context.getResources().getColor(R.color.decathlonconnect_blue_1DD9D1));
        circleProgressViewSteps.hideMoreData();

        // With a null list the labels and colours above are still set, but the ring and the three
        // values keep whatever they last showed. An empty list sets them all to zero unless a goal
        // is passed.
        if (dailyDataItems != null) {
            long totalDistance = 0;
            long totalCalories = 0;
            long totalDuration = 0;
            int totalSteps = 0;
            // Starting at zero means items whose steps goal is zero or negative never raise the
            // ring's maximum.
            int highestGoal = 0;

            for (DailyDataItem item : dailyDataItems) {
                totalDistance += item.getDistance();
                totalCalories += item.getCalories();
                totalDuration += item.getDuration();

                // Keeps the largest goal, not the sum: goals 8000 and 10000 with steps 3000 and
                // 4500 give a ring maximum of 10000 and progress 7500.
                if (item.getStepsGoal() > highestGoal)
                    highestGoal = (int) item.getStepsGoal();

                totalSteps += item.getSteps();
            }

            // A non-negative goal passed in replaces the highest goal of the items
            if (goal > -1)
                highestGoal = (int) goal;

            // With a goal of 6000 passed in, the maximum becomes 6000 whatever the items say,
            // while progress stays 7500; a goal of -1 keeps the item-derived 10000.
            circleProgressViewSteps.setMax(highestGoal);
            circleProgressViewSteps.setProgressAnimated(totalSteps);

            distanceIndicator.setUnitValue(totalDistance, userUnit);
            caloriesIndicator.setCaloriesValue(totalCalories);
            activityIndicator.setDurationValue(totalDuration);
        }
    }

    public final void onViewClick(View v) {
        if (listener != null) {
            listener.onWidgetClick();
        }
    }
}
