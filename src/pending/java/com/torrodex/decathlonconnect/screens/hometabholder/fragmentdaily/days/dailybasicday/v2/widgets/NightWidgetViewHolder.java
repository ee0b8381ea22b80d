/*
 * Binds one sleep card in the dashboard list, showing deep and light sleep durations as text and a
 * circular progress view measured against the sleep goal. Views are bound in the constructor.
 * bindData supplies the values and the click listener each time the adapter binds the row, so a
 * click before the first bindData does nothing because the listener is still null.
 */
package com.torrodex.decathlonconnect.screens.hometabholder.fragmentdaily.days.dailybasicday.v2.widgets;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torrodex.decathlonconnect.R;
import com.torrodex.decathlonconnect.views.circleview.CircleProgressViewSleep;

import unnamed.DurationFormatter;
import unnamed.WidgetAdapter;
import unnamed.WidgetClickListener;

public class NightWidgetViewHolder extends WidgetAdapter.BaseViewHolder {

    @BindView(R.id.widget_night_header)
    public WidgetGenericHeader nightHeader;
    @BindView(R.id.bodySleepLightValue)
    public TextView bodySleepLightValue;
    @BindView(R.id.bodySleepDeepValue)
    public TextView bodySleepDeepValue;
    @BindView(R.id.circleprogressview_home_dailybasic_night_card)
    public CircleProgressViewSleep circleprogressviewHomeDailyBasicNightCard;
    @BindView(R.id.bodySleepLightIcon)
    public View bodySleepLightIcon;
    @BindView(R.id.widget_card_sports_holder)
    public CardView widgetCardSportsHolder;

    public WidgetClickListener listener;

    public NightWidgetViewHolder(final View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        // setup needs the bound view, so it must come after ButterKnife.bind.
        circleprogressviewHomeDailyBasicNightCard.setup();
        itemView.setOnClickListener(this::openSleepDetails);
    }

    private void openSleepDetails(View view) {
        if (listener != null)
            listener.onSleepWidgetClicked();
    }

    public void bindData(Context context, long deep, long light, long goal, WidgetClickListener listener) {
        this.listener = listener;
        nightHeader.setTitle(context.getString(R.string.date_period_day_night));
        nightHeader.setWhiteTitleColor(Color.WHITE);
        bodySleepDeepValue.setText(DurationFormatter.formatDuration(false, deep, true));
        bodySleepLightValue.setText(DurationFormatter.formatDuration(false, light, true));

        String goalSleep;
        // The goal is formatted with the first flag set, unlike the two durations, and is prefixed
        // with "/ " to serve as the progress unit.
        goalSleep = "/ " + DurationFormatter.formatDuration(true, goal, true);

        // Casting long to int keeps only the low 32 bits, so a goal, light or deep value beyond
        // int range wraps around. The goal is set as the maximum before the two progress values
        // are passed.
        circleprogressviewHomeDailyBasicNightCard.setMax((int)goal);
        circleprogressviewHomeDailyBasicNightCard.setUnit(goalSleep);
        circleprogressviewHomeDailyBasicNightCard.setProgress((int)light, (int)deep, true);
    }
}
