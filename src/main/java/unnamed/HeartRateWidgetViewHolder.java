/*
 * Binds the heart rate dashboard card. The constructor looks up its two text views once, and bind,
 * called each time the card is shown, fills them from two optional value pairs and wires the
 * click.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.torrodex.decathlonconnect.R;

import kotlin.Pair;

/**
 * Dashboard card of the heart rate: the day's average, then the last seven days' average and
 * resting heart rate (the mean of each day's highest and resting rates). A range the dashboard has cleared shows as no data. Tapping the card opens
 * the heart rate screen through the listener.
 */
public final class HeartRateWidgetViewHolder extends DashboardWidgetAdapter.DefaultViewHolder {

    public final TextView dailyValue;
    public final TextView sevenDaysValue;

    public HeartRateWidgetViewHolder(View view) {
        super(view);
        dailyValue = view.findViewById(R.id.heart_rate_daily_value);
        sevenDaysValue = view.findViewById(R.id.heart_rate_seven_days_value);
    }

    /**
     * @param dailyRange     the day's average heart rate and its last update, or null when there is none
     * @param sevenDaysRange the seven days' mean of the daily maxima and resting heart rate, or null when there are none
     */
    public void bind(WidgetListener listener, Pair<Integer, Integer> dailyRange, Pair<Integer, Integer> sevenDaysRange) {
        Context context = itemView.getContext();
        // A null pair shows the same no-data text as the seven-day line.
        dailyValue.setText(dailyRange != null
                ? context.getString(R.string.widget_heart_rate_daily, dailyRange.getFirst())
                : context.getString(R.string.widget_heart_rate_no_data));
        // Both values of the pair go into the format string, first then second, so their order
        // must match the string's placeholders.
        sevenDaysValue.setText(sevenDaysRange != null
                ? context.getString(R.string.widget_heart_rate_seven_days, sevenDaysRange.getFirst(), sevenDaysRange.getSecond())
                : context.getString(R.string.widget_heart_rate_no_data));
        // Set again on every bind, replacing the previous listener, so a reused holder always
        // reports to the listener of its latest bind.
        itemView.setOnClickListener(v -> listener.onHeartRateClicked());
    }
}
