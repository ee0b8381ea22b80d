/*
 * Turns heart rate samples into MPAndroidChart bar data. Each sample becomes a bar whose x is its
 * index, and its colour is added in the same loop, so entries and colours line up one to one. The
 * three colour resources are resolved once, before the loop. Values are not drawn on the bars, a
 * tap can highlight a bar, and each bar takes 0.6 of its slot's width.
 */
package unnamed;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the daily heart rate bars: one bar per sample (half hour) at its index, as high as its
 * heart rate, coloured by what the sample was recorded in: daily activity, no reading, or a sport.
 */
public final class BarDataBuilder {

    public BarData build(List<HeartRateSample> samples, Context context, int dailyColorRes, int noReadingColorRes, int sportColorRes) {
        List<BarEntry> entries = new ArrayList<>(samples.size());
        List<Integer> colors = new ArrayList<>(samples.size());
        int dailyColor = ContextCompat.getColor(context, dailyColorRes);
        int noReadingColor = ContextCompat.getColor(context, noReadingColorRes);
        int sportColor = ContextCompat.getColor(context, sportColorRes);
        for (int i = 0; i < samples.size(); i++) {
            HeartRateSample sample = samples.get(i);
            entries.add(new BarEntry((float) i, (float) sample.getHeartRate()));
            // The no-reading test comes first: a sample at 0 takes the no-reading colour even in a
            // sport. A sample at 72 during a run takes the sport colour; 72 during daily activity
            // takes the daily colour.
            if (sample.getHeartRate() <= 0) {
                colors.add(noReadingColor);
            } else if (sample.getSport() != com.torrodex.decathlonconnect.data.model.Sports.Sport.DAILY_ACTIVITY) {
                colors.add(sportColor);
            } else {
                colors.add(dailyColor);
            }
        }
        BarDataSet dataSet = new BarDataSet(entries, "");
        dataSet.setColors(colors);
        dataSet.setDrawValues(false);
        dataSet.setHighlightEnabled(true);
        BarData barData = new BarData(dataSet);
        barData.setBarWidth(0.6f);
        return barData;
    }
}
