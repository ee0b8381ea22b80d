/*
 * Wraps a LineChart from a view binding and plots BodyChartData as two data sets: a thick line
 * through every point, and circles for the non-hidden points only. setData stores the data, builds
 * both data sets and sets up the axes from the data's bounds and label map. setChart then applies
 * fixed styling and a selection listener. A tap is matched back to a visible BodyChartPoint with
 * the same coordinates, and its x, cast to int, is passed to onClickValueListener.
 */
package com.torrodex.decathlonconnect.views.graphs.linegraph;

import kotlin.collections.CollectionsKt;
import androidx.core.content.ContextCompat;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.torrodex.decathlonconnect.R;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import unnamed.BodyChartData;
import unnamed.BodyChartPoint;
import unnamed.BodyLineGraphBinding;

public final class BodyLineGraph extends ConstraintLayout {
    public interface OnClickValueListener {
        void onPointClick(int index);
    }

    public final BodyLineGraphBinding binding;
    public BodyChartData chartData;
    public OnClickValueListener onClickValueListener;

    public static final Companion COMPANION = new Companion();
    /**
     * Static, so it is shared by every instance; it stays blue until a constructor runs, and the
     * data-set builders read it when they run.
     */
    public static int lineColor = Color.BLUE;

    public BodyLineGraph(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BodyLineGraph(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        BodyLineGraphBinding inflate = BodyLineGraphBinding.inflate(LayoutInflater.from(context), this, true);
        binding = inflate;

        // Each new instance overwrites the shared colour for all graphs.
        lineColor = ContextCompat.getColor(context, R.color.decathlonconnect_blue_0182C3);
    }

    public final OnClickValueListener getOnClickValueListener() {
        return this.onClickValueListener;
    }

    public final void setOnClickValueListener(OnClickValueListener onClickValueListener) {
        this.onClickValueListener = onClickValueListener;
    }

    /**
     * The x range runs from 0.5 to maxX with a step of 1, so maxX = 7 allows ticks at 1 through 7.
     * Each tick is labelled by looking up its integer value in xLabelsMap.
     */
    public final void configureXAxis(int maxX, Map<Integer, String> xLabelsMap) {
        XAxis xAxis = binding.chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setLabelCount(maxX, false);
        xAxis.setAxisMinimum(0.5f);
        xAxis.setAxisMaximum(maxX);
        xAxis.setGranularityEnabled(true);
        xAxis.setGranularity(1f);
        // mAxisRange is assigned directly on the axis object, matching the granularity.
        xAxis.mAxisRange = 1f;
        xAxis.setValueFormatter(new MapValueFormatter(xLabelsMap));
    }

    /**
     * Uses steps of 2 between minY and maxY, and AbsValueFormatter drops the sign, so a tick at -4
     * is labelled 4.
     */
    public final void configureYAxis(float minY, float maxY) {
        AxisBase yAxis = binding.chart.getAxisLeft();
        yAxis.setAxisMinimum(minY);
        yAxis.setAxisMaximum(maxY);
        yAxis.setGranularityEnabled(true);
        yAxis.setGranularity(2f);
        yAxis.mAxisRange = 2f;
        yAxis.setValueFormatter(new AbsValueFormatter());
    }

    /**
     * The axes are set up before setChart installs the data. A null data set from either builder
     * is simply left out.
     */
    public final void setData(BodyChartData chartDataBody) {
        chartData = chartDataBody;
        LineData data = new LineData();
        LineDataSet lineDataSet = createLineDataSet(chartDataBody.getData());
        if (lineDataSet != null) {
            data.addDataSet(lineDataSet);
        }
        LineDataSet pointDataSet = createPointsDataSet(chartDataBody.getData());
        if (pointDataSet != null) {
            data.addDataSet(pointDataSet);
        }

        configureXAxis(chartDataBody.getMaxX(), chartDataBody.getXLabelsMap());
        configureYAxis(chartDataBody.getMinY(), chartDataBody.getMaxY());

        setChart(data);
        binding.chart.invalidate();
    }

    /**
     * Returns null for a null list; otherwise makes one entry per point in list order, hidden
     * points included. Transparent circles and a transparent highlight leave only the 8-width line
     * visible.
     */
    public final LineDataSet createLineDataSet(List<BodyChartPoint> chartDataPoints) {
        if (chartDataPoints == null) return null;
        ArrayList<Entry> values = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(chartDataPoints, 10));
        for (BodyChartPoint point : chartDataPoints) {
            Entry entry = new Entry(point.getX(), point.getY());
            values.add(entry);
        }

        LineDataSet lineData = new LineDataSet(values, "LINE");
        lineData.setDrawValues(false);
        lineData.setHighLightColor(Color.TRANSPARENT);
        lineData.setLineWidth(8f);
        lineData.setColor(lineColor);

        List<Integer> colors = CollectionsKt.listOf(new Integer[]{Color.TRANSPARENT});
        lineData.setCircleColors(colors);
        lineData.setCircleHoleColor(Color.TRANSPARENT);

        return lineData;
    }

    /**
     * Keeps only non-hidden points and returns null when none remain, in which case setData adds
     * the line alone.
     */
    public final LineDataSet createPointsDataSet(List<BodyChartPoint> chartDataPoints) {
        ArrayList<BodyChartPoint> filterPoints = new ArrayList<>();
        for (BodyChartPoint point : chartDataPoints) {
            if (!point.isHidden()) {
                filterPoints.add(point);
            }
        }


        ArrayList<Entry> values = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(filterPoints, 10));
        for (BodyChartPoint point : filterPoints) {
            Entry entry = new Entry(point.getX(), point.getY());
            values.add(entry);
        }
        LineDataSet pointsLineData = null;
        if (!values.isEmpty()) {
            pointsLineData = new LineDataSet(values, "POINTS");
            pointsLineData.setDrawValues(false);
            pointsLineData.setHighLightColor(Color.TRANSPARENT);
            pointsLineData.setColor(Color.TRANSPARENT);
            // A radius 6 circle with a white hole of radius 4 draws each visible point as a ring
            // of lineColor, 2 units wide.
            pointsLineData.setCircleRadius(6f);
            pointsLineData.setCircleHoleRadius(4f);
            pointsLineData.setCircleHoleColor(Color.WHITE);

            List<Integer> circleColors = CollectionsKt.listOf(new Integer[]{lineColor});
            pointsLineData.setCircleColors(circleColors);
        }


        return pointsLineData;
    }

    /**
     * Turns off the legend, description, right axis, grid and zoom, and sets the no-data text to
     * empty and transparent so an empty chart shows nothing.
     */
    private final void setChart(LineData data) {
        LineChart chart = binding.chart;
        chart.setData(data);
        chart.getLegend().setEnabled(false);
        chart.getDescription().setEnabled(false);
        chart.getAxisRight().setEnabled(false);
        chart.getAxisLeft().setDrawGridLines(false);
        chart.getAxisLeft().setDrawAxisLine(false);
        chart.getXAxis().setDrawAxisLine(false);
        chart.setDrawGridBackground(false);
        chart.setScaleEnabled(false);
        chart.setPinchZoom(false);
        chart.setNoDataText("");
        chart.setNoDataTextColor(Color.TRANSPARENT);
        chart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry entry, Highlight h) {
                // The entry may come from either data set. The scan takes the first non-hidden
                // point whose x and y exactly equal the entry's. Tapping the line where a point is
                // hidden finds no match, and no callback fires.
                BodyChartData bodyChartData = BodyLineGraph.this.chartData;
                BodyChartPoint point;
                Iterator<BodyChartPoint> iterator = bodyChartData.getData().iterator();
                // find the visible point at the selected coordinates
                while (true) {
                    if (!iterator.hasNext()) {
                        point = null;
                        break;
                    }
                    point = iterator.next();
                    if ((!point.isHidden()) && entry != null && point.getX() == entry.getX() && point.getY() == entry.getY()) {
                        break;
                    }
                }
                if (point != null) {
                    OnClickValueListener listener = BodyLineGraph.this.getOnClickValueListener();
                    if (listener != null) {
                        // The x value is cast to int, so a point at x = 3.0 is reported as index
                        // 3.
                        listener.onPointClick((int) point.getX());
                    }
                }
            }


            @Override
            public void onNothingSelected() {
            }


        });
    }

    public static final class Companion {
        public Companion() {
        }

    }
}
