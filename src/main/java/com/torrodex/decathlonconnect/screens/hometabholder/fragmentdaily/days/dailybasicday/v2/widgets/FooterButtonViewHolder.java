/*
 * Shows a footer button whose text depends on a mode and whose tap is forwarded to the listener
 * passed to bind.
 */
package com.torrodex.decathlonconnect.screens.hometabholder.fragmentdaily.days.dailybasicday.v2.widgets;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torrodex.decathlonconnect.R;

import unnamed.DailyWidgetListener;
import unnamed.DashboardWidgetAdapter;

public class FooterButtonViewHolder extends DashboardWidgetAdapter.DefaultViewHolder {

    @BindView(R.id.widget_footer_button_title) TextView footerButton;

    public FooterButtonViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void bind(Context context,
                     int mode,
                     DailyWidgetListener listener) {
        // Mode 1 shows the done text and mode 0 the edit text; any other value leaves the text as
        // it was.
        switch (mode) {
            case 1 :
                footerButton.setText(context.getString(R.string.widget_footer_button_done));
                break;
            case 0:
                footerButton.setText(context.getString(R.string.widget_footer_button_edit));
                break;
        }

        // Each bind replaces the click listener, so taps go to the listener from the latest bind.
        footerButton.setOnClickListener(v -> onFooterClick(listener, v));
    }

    public static void onFooterClick(DailyWidgetListener listener, View v) {
        listener.onFooterButtonClick();
    }
}
