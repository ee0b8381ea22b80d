/*
 * Draws one sleep session as a bar chart with one bar per five-second slot, where the bar height
 * marks the phase: awake 0, deep 1, light 2, rem 3. setSession first builds the x-axis labels from
 * the session offset and duration. It then walks the session events to fill four phase lists,
 * which applyData turns into colored datasets on the chart that initChart finds in the
 * constructor. setupAxes, reached through resetChart, styles the axes separately. is24hFormat is
 * true by default.
 */
package com.torrodex.decathlonconnect.views.graphs;

import androidx.core.content.ContextCompat;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.torrodex.decathlonconnect.R;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.ArrayList;
import java.util.List;

import unnamed.DateFormatUtils;
import unnamed.MeasureEntry;
import unnamed.TransferStats;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;

public class SleepBarGraph extends AbstractGraphView {

    /**
     * Set by the first applyData, so the entry animation plays only once per view.
     */
    public boolean animated;
    public BarChart chart;
    public boolean is24hFormat;

    public SleepBarGraph(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SleepBarGraph(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initChart(context);
    }

    private void setNightDatas(MeasureEntry sleep) {
        ArrayList<BarEntry> deepData = new ArrayList<>();
        ArrayList<BarEntry> lightData = new ArrayList<>();
        ArrayList<BarEntry> awakeData = new ArrayList<>();
        ArrayList<BarEntry> remData = new ArrayList<>();

        // Slots start at the rounded-down offset, so the chart begins on the hour or half hour
        // before the session. Both timestamps add the period start time to an offset multiplied by
        // 1000.
        long startDate = roundToHalfHour(sleep.getPeriod().getOffsetSeconds());
        long endTimestamp = (sleep.getPeriod().getOffsetSeconds() * 1000L) + sleep.getPeriod().getStartTime();

        long startTimestamp = (startDate * 1000) + sleep.getPeriod().getStartTime();

        long currentSeconds = 0;

        long jumpToTimestamp = startTimestamp;
        // Skips the empty lead-in slots between the rounded start and the real start. Example: an
        // offset of 85200 s rounds to 84600 s, a gap of 600000, so the loop stops at
        // currentSeconds 120 with jumpToTimestamp equal to endTimestamp.
        while (jumpToTimestamp >= startTimestamp && jumpToTimestamp < endTimestamp) {
            currentSeconds++;
            jumpToTimestamp = startTimestamp + (currentSeconds * 5000);
        }

        // Record keys 31 to 35 are sleep phases; other keys reuse the last phase seen
        int lastValue = 31;
        // Seeds lastValue with the first phase key in the event list, so non-phase events that
        // come before any phase are drawn as that phase.
        for (TransferStats record : sleep.getEvents()) {
            if (record.getSentCount() == 31 || record.getSentCount() == 32 || record.getSentCount() == 34 || record.getSentCount() == 33 || record.getSentCount() == 35) {
                lastValue = record.getSentCount();
                break;
            }
        }

        for (TransferStats record : sleep.getEvents()) {
            // Each event fills every remaining slot up to and including its end time. Events are
            // consumed in list order, and an event ending at or before the current slot adds
            // nothing.
            long sleepTimeEnd = (record.getEndTime() * 1000) + record.getElapsedNanos();
            while (jumpToTimestamp <= sleepTimeEnd) {
                // The event's own key picks the bar; lastValue, the phase seen before this event,
                // is used only when the key is not a phase.
                addEntry(deepData, lightData, awakeData, remData, currentSeconds, record.getSentCount(), lastValue);
                currentSeconds++;
                jumpToTimestamp = startTimestamp + (currentSeconds * 5000);
            }

            // Updated only after the slots are filled, so a phase key becomes the fallback for
            // later events, not for this one.
            switch (record.getSentCount()) {
                case 31:
                case 32:
                case 33:
                case 34:
                case 35:
                    lastValue = record.getSentCount();
                    break;
            }
        }

        applyData(deepData, lightData, remData, awakeData);
    }

    private void setNightLabels(MeasureEntry sleep) {
        long startHour = sleep.getPeriod().getOffsetSeconds();
        long endHour = sleep.getPeriod().getOffsetSeconds() + sleep.getDuration();
        // One label per started hour, with at least two. Example: 27000 s gives 7.5, rounded up to
        // 8 labels (start time, six bullets, end time); 1800 s gives 1, which is raised to 2.
        int nbValues = (int) Math.ceil(sleep.getDuration() / 3600f);
        nbValues = nbValues <= 1 ? 2 : nbValues;
        String[] values = new String[nbValues];
        for (int i = 0; i < values.length; i++) {
            if (i == 0) {
                values[i] = DateFormatUtils.formatSecondsTime(startHour, is24hFormat);
            } else if (i == values.length - 1) {
                values[i] = DateFormatUtils.formatSecondsTime(endHour, is24hFormat);
            } else {
                values[i] = "•";
            }
        }

        XAxis xAxis = chart.getXAxis();
        xAxis.setValueFormatter(new IndexAxisValueFormatter(values));
        xAxis.setLabelCount(nbValues,true);
    }

    /**
     * Moves a seconds value back to the previous hour or half hour and keeps any leftover seconds.
     * A value already on a boundary moves back a full 30 minutes. Examples: 23:40 gives 23:30,
     * 23:15 and 23:30 give 23:00, and 23:00 gives 22:30.
     */
    public final long roundToHalfHour(final long durationSeconds) {
        long roundedTimeDelta = 0;
        int hoursNb = (int) (durationSeconds / 3600);
        int nbMinutes = (int) ((durationSeconds - (hoursNb * 3600)) / 60);
        if (nbMinutes > 30) {
            roundedTimeDelta = nbMinutes - 30;
            roundedTimeDelta = roundedTimeDelta * 60;
        } else if (nbMinutes <= 30 && nbMinutes > 0) {
            roundedTimeDelta = nbMinutes;
            roundedTimeDelta = roundedTimeDelta * 60;
        } else if (nbMinutes == 0) {
            roundedTimeDelta = 1800;
        } else {
            roundedTimeDelta = 0;
        }
        return (durationSeconds - roundedTimeDelta);
    }

    /**
     * Builds one phase dataset with icons and value text off and a single color resolved from a
     * resource id.
     */
    public final BarDataSet createDataSet(ArrayList<BarEntry> data, int colorRst) {
        BarDataSet dataSet = new BarDataSet(data, "");
        dataSet.setDrawIcons(false);
        dataSet.setDrawValues(false);
        dataSet.setColors(ContextCompat.getColor(getContext(), colorRst));
        return dataSet;
    }

    /**
     * Both y axes start at 0 with 15% headroom and show labels only when hasRightAxis is true. The
     * x axis sits at the bottom with white labels. Highlighting and scaling are switched off, and
     * the view is made visible.
     */
    public void setupAxes(boolean drawBarShadow, boolean drawValueAboveBar, boolean gridAndLabels, boolean hasRightAxis) {
        styleChart(chart, drawBarShadow, drawValueAboveBar, false, false, false);
        chart.setScaleEnabled(false);

        final int white = Color.WHITE;

        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setDrawGridLines(gridAndLabels);
        leftAxis.setSpaceTop(15);
        leftAxis.setAxisMinimum(0);
        leftAxis.setDrawAxisLine(false);
        leftAxis.setDrawLabels(hasRightAxis);

        YAxis rightAxis = chart.getAxisRight();
        rightAxis.setDrawGridLines(gridAndLabels);
        rightAxis.setSpaceTop(15);
        rightAxis.setAxisMinimum(0);
        rightAxis.setDrawAxisLine(false);
        rightAxis.setDrawLabels(hasRightAxis);

        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(gridAndLabels);
        xAxis.setDrawAxisLine(false);
        xAxis.setDrawLabels(true);
        xAxis.setTextColor(white);

        setVisibility(VISIBLE);
    }

    public void resetChart() {
        setupAxes(false, false, false, false);
    }

    public final void initChart(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflating with this view as the root attaches the layout, so the chart is found in the
        // returned root.
        View inflatedLayout = inflater.inflate(R.layout.view_graphs_sleepbarchart, this);
        chart = inflatedLayout.findViewById(R.id.barchart_sleepbarchart);

        is24hFormat = true;
    }

    /**
     * Maps a key to a bar at slot currentSeconds: 31 deep, 32 light, 34 rem, 33 and 35 awake. Any
     * other key reuses lastValue, and a lastValue of 33 or 35 adds no bar for that slot.
     */
    public final void addEntry(List<BarEntry> deepData, List<BarEntry> lightData, List<BarEntry> awakeData, List<BarEntry> remData, long currentSeconds, int key, int lastValue) {
        switch (key) {
            case 31:
                deepData.add(new BarEntry(currentSeconds, 1));
                break;
            case 32:
                lightData.add(new BarEntry(currentSeconds, 2));
                break;
            case 34:
                remData.add(new BarEntry(currentSeconds, 3));
                break;
            case 33:
            case 35:
                awakeData.add(new BarEntry(currentSeconds, 0));
                break;
            default:
                switch (lastValue) {
                    case 31:
                        deepData.add(new BarEntry(currentSeconds, 1));
                        break;
                    case 32:
                        lightData.add(new BarEntry(currentSeconds, 2));
                        break;
                    case 34:
                        remData.add(new BarEntry(currentSeconds, 3));
                        break;
                }
                break;
        }
    }

    public void applyData(ArrayList<BarEntry> deepData, ArrayList<BarEntry> lightData, ArrayList<BarEntry> remData, ArrayList<BarEntry> awakeData) {
        ArrayList<IBarDataSet> dataSets = new ArrayList<>();
        dataSets.add(createDataSet(deepData, R.color.vtmn_green100));
        dataSets.add(createDataSet(lightData, R.color.vtmn_blue200));
        dataSets.add(createDataSet(remData, R.color.vtmn_yellow100));
        dataSets.add(createDataSet(awakeData, R.color.transparent));

        BarData barData = new BarData(dataSets);
        // A width of 1 matches the step of 1 between slots on the x axis, so adjacent slots touch.
        barData.setBarWidth(1f);
        barData.setHighlightEnabled(false);

        if (!animated) {
            animated = true;
            chart.animateY(1000);
        }

        // The y range tops out at 2 unless a rem slot exists, so the chart only makes room for the
        // phases present.
        final int phasesMaxValue = remData.isEmpty() ? 2 : 3;
        chart.getAxisLeft().setAxisMaximum(phasesMaxValue);
        chart.getAxisRight().setAxisMaximum(phasesMaxValue);
        chart.setData(barData);
        chart.notifyDataSetChanged();
        chart.invalidate();
    }

    public void setSession(MeasureEntry sleep) {
        // Labels come first, then data; the labels read only the period offset and the duration.
        setNightLabels(sleep);
        setNightDatas(sleep);
    }

    public void setIs24hFormat(boolean is24h) {
        is24hFormat = is24h;
    }
}
