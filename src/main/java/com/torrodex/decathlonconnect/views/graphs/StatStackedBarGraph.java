/*
 * Drives two bar charts from one layout. emptyChart draws low placeholder bars with the x-axis
 * labels, and stackedChart draws the real data with blank labels and reports taps on non-empty
 * bars. A style setter (setBarWidth, setBarStyle or setBarStyleColor) must run first. It stores
 * bar width, text size and color, styles both charts and creates the barData that addDataSet
 * edits. addDataSet then replaces the shown set only when its rounded total differs from the
 * current one.
 */
package com.torrodex.decathlonconnect.views.graphs;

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
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.util.ArrayList;
import java.util.List;

import unnamed.BarValueFormatter;
import unnamed.XAxisLabelRenderer;

public class StatStackedBarGraph extends AbstractGraphView {

    public interface OnBarClickListener {
        void onBarClick(int position);
    }

    /**
     * Extra space applied below both charts in initView.
     */
    public final float bottomOffset = 15f;
    public float barWidth;
    public int textColor;
    public boolean enabled = false;
    public float textSize;
    /**
     * Null until a style setter runs; after addDataSet it holds at most one dataset.
     */
    public BarData barData;
    public BarChart stackedChart;

    public BarChart emptyChart;

    public StatStackedBarGraph(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StatStackedBarGraph(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View inflatedLayout = inflater.inflate(R.layout.view_graphs_stackedbarchart, this);
        stackedChart = inflatedLayout.findViewById(R.id.stackedBarChart);

        emptyChart = inflatedLayout.findViewById(R.id.emptyBarChart);
        emptyChart.setExtraBottomOffset(bottomOffset);
        stackedChart.setExtraBottomOffset(bottomOffset);
        // Renderer setup is posted to each chart's queue, so it runs on the UI thread after the
        // constructor returns.
        emptyChart.post(this::setEmptyRenderer);
        stackedChart.post(this::setStackedRenderer);
    }

    /**
     * Adds up the y of each entry and rounds once at the end; null gives 0. Example: 3.4 + 4.3 =
     * 7.7, which rounds to 8.
     */
    public final int sumValues(List<BarEntry> values) {
        float valuesCount = 0;
        if (values != null) {
            for (BarEntry entry : values) {
                valuesCount += entry.getY();
            }
        }
        return Math.round(valuesCount);
    }

    /**
     * Compares rounded totals, so totals of 10.4 and 9.6 both count as 10 and match. If either set
     * is null the result is false.
     */
    public final boolean hasSameTotal(BarDataSet dataSet1, BarDataSet dataSet2) {
        if (dataSet1 != null && dataSet2 != null) {
            int dataSet2Total = sumValues(dataSet2.getValues());
            int dataSet1Total = sumValues(dataSet1.getValues());
            return dataSet2Total == dataSet1Total;
        }
        return false;
    }

    public void setBarWidth(float barWidth) {
        // Text size 14 and black text are the defaults for this entry point.
        setBarStyle(barWidth, 14f, Color.BLACK);
    }

    /**
     * The fields are stored before setupAxes, which reads textColor. A fresh empty BarData
     * replaces any previous data, so every call drops the earlier datasets.
     */
    public void setBarStyle(float barWidth, float textSize, int textColor) {
        this.textColor = textColor;
        this.barWidth = barWidth;
        this.textSize = textSize;
        setupAxes(false, true, false, false);
        barData = new BarData();
        stackedChart.setData(barData);
        stackedChart.animateY(1000);
    }

    public void setBarStyleColor(float barWidth, int textColor) {
        setBarStyle(barWidth, 14f, textColor);
    }

    public final void setupAxes(boolean drawBarShadow, boolean drawValueAboveBar, boolean gridAndLabels, boolean barLabels) {
        // The placeholder chart ignores highlights, hides y labels and fixes both y axes to 0–100,
        // so a placeholder bar of height 1 fills 1% of the plot.
        styleChart(emptyChart, drawBarShadow, drawValueAboveBar, false, false, false);

        YAxis leftAxis = emptyChart.getAxisLeft();
        leftAxis.setDrawGridLines(gridAndLabels);
        leftAxis.setSpaceTop(15);
        leftAxis.setAxisMinimum(0);
        leftAxis.setDrawAxisLine(false);
        leftAxis.setDrawLabels(false);
        leftAxis.setAxisMaximum(100);

        YAxis rightAxis = emptyChart.getAxisRight();
        rightAxis.setDrawGridLines(gridAndLabels);
        rightAxis.setSpaceTop(15);
        rightAxis.setAxisMinimum(0);
        rightAxis.setDrawAxisLine(false);
        rightAxis.setDrawLabels(false);
        rightAxis.setAxisMaximum(100);

        XAxis xAxis = emptyChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawAxisLine(false);
        xAxis.setDrawLabels(true);
        xAxis.setDrawGridLines(false);
        xAxis.setTextColor(textColor);

        // The data chart highlights the whole stacked bar on tap but not on drag. No y maximum is
        // set for it here, and its y labels show only when barLabels is true.
        styleChart(stackedChart, drawBarShadow, drawValueAboveBar, true, false, true);

        leftAxis = stackedChart.getAxisLeft();
        leftAxis.setDrawGridLines(gridAndLabels);
        leftAxis.setSpaceTop(15);
        leftAxis.setAxisMinimum(0);
        leftAxis.setDrawAxisLine(false);
        leftAxis.setDrawLabels(barLabels);

        rightAxis = stackedChart.getAxisRight();
        rightAxis.setDrawGridLines(gridAndLabels);
        rightAxis.setSpaceTop(15);
        rightAxis.setAxisMinimum(0);
        rightAxis.setDrawAxisLine(false);
        rightAxis.setDrawLabels(barLabels);

        xAxis = stackedChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawLabels(true);
        xAxis.setDrawAxisLine(false);
        xAxis.setTextColor(textColor);

        setVisibility(VISIBLE);
    }

    public final void setEmptyRenderer() {
        // Puts the XAxisLabelRenderer on the placeholder chart's x axis, then redraws.
        XAxisLabelRenderer emptyChartRenderer = new XAxisLabelRenderer(emptyChart.getViewPortHandler(), emptyChart.getXAxis(), emptyChart.getTransformer(YAxis.AxisDependency.LEFT));
        emptyChart.setXAxisRenderer(emptyChartRenderer);
        emptyChart.invalidate();
    }

    public final void setStackedRenderer() {
        XAxisLabelRenderer stackedChartRenderer = new XAxisLabelRenderer(stackedChart.getViewPortHandler(), stackedChart.getXAxis(), stackedChart.getTransformer(YAxis.AxisDependency.LEFT));
        stackedChart.setXAxisRenderer(stackedChartRenderer);
        stackedChart.invalidate();
    }

    public void setLabels(final String[] labels, final boolean showLabels) {
        XAxis xAxis = emptyChart.getXAxis();
        xAxis.setValueFormatter(new ValueFormatter() {
            int countToSkip = 0;
            @Override
            public String getFormattedValue(float value) {
                // Clamps high x values to the last label: with 7 labels, an x of 9.0 shows
                // labels[6].
                String data = labels[Math.min((int) value, labels.length - 1)];
                countToSkip++;

                if (countToSkip >= labels.length) {
                    countToSkip = 0;
                }

                return data;
            }
        });
        // Unforced, so this sets the wanted label count rather than an exact one.
        xAxis.setLabelCount(labels.length, false);

        xAxis = stackedChart.getXAxis();
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // The data chart shows no label text: an empty string when showLabels is true, a
                // line break otherwise.
                if (showLabels) {
                    return "";
                }
                return "\n";
            }
        });
    }

    public void addDataSet(int oneDay, ArrayList<BarEntry> values, boolean withLabel, int labelColor, int labelType, OnBarClickListener listener, int... colors) {
        final BarDataSet set1 = new BarDataSet(values, "");
        set1.setDrawIcons(false);
        // With no colors given, the dataset keeps its default colors.
        if (colors.length > 0) {
            set1.setColors(colors);
        }

        // On an empty barData the lookup gives null, so hasSameTotal is false and the new set is
        // added.
        BarDataSet set2 = (BarDataSet) barData.getDataSetByIndex(0);
        if (!hasSameTotal(set1, set2)) {
            // Clearing first keeps barData at a single dataset; the new set replaces the old one.
            barData.clearValues();
            barData.addDataSet(set1);

            // -1 keeps the current value text color.
            if (labelColor != -1) {
                barData.setValueTextColor(labelColor);
            }

            barData.setBarWidth(barWidth);
            barData.setValueTextSize(textSize);
            barData.setHighlightEnabled(true);
            if (withLabel) {
                // oneDay and labelType reach only this formatter.
                set1.setValueFormatter(new BarValueFormatter(false, 0, oneDay, labelType, getContext()));
            } else {
                set1.setDrawValues(false);
            }

            // Each update replaces the previous listener. A tap on a bar with y above 0 reports
            // the bar's x, cast to int, as the position; taps are ignored when listener is null.
            stackedChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
                @Override
                public void onValueSelected(Entry e, Highlight h) {
                    BarEntry barEntry = (BarEntry) e;
                    if (listener != null) {
                        int position = (int) barEntry.getX();
                        if (barEntry.getY() > 0) listener.onBarClick(position);
                    }
                }

                @Override
                public void onNothingSelected() {

                }
            });
            stackedChart.notifyDataSetChanged();
            stackedChart.invalidate();
        }
    }

    /**
     * Fills the placeholder chart with length bars at x 0 to length - 1, each of height 1, with
     * values and highlighting off. It reads barWidth and textSize, so a style setter should run
     * first.
     */
    public void setEmptyData(int length, int colorRes) {
        ArrayList<BarEntry> emptyValues = new ArrayList<>();
        for (int i = 0; i < length; i++) {
            emptyValues.add(i, new BarEntry(i, 1));
        }

        BarDataSet emptyDataSet = new BarDataSet(emptyValues, null);
        emptyDataSet.setDrawIcons(false);
        emptyDataSet.setDrawValues(false);
        emptyDataSet.setColors(new int[]{colorRes});

        List<IBarDataSet> iBarDataSets = new ArrayList<>();
        iBarDataSets.add(emptyDataSet);

        BarData barDataData = new BarData(iBarDataSets);
        barDataData.setBarWidth(barWidth);
        barDataData.setDrawValues(false);
        barDataData.setValueTextSize(textSize);
        barDataData.setHighlightEnabled(false);

        emptyChart.setData(barDataData);
        emptyChart.notifyDataSetChanged();
        emptyChart.invalidate();
    }
}
