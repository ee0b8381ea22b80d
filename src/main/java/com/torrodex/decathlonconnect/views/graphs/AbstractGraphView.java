/*
 * Base layout for bar-chart views; it holds only the constructors and a shared styleChart helper.
 */
package com.torrodex.decathlonconnect.views.graphs;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.github.mikephil.charting.charts.BarChart;

public class AbstractGraphView extends RelativeLayout {

    public AbstractGraphView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AbstractGraphView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Applies the common look: no grid background, description, legend, pinch zoom or double-tap
     * zoom. Bar shadow, value placement and the three highlight modes come from the caller.
     */
    public void styleChart(BarChart myChart, boolean drawBarShadow, boolean drawValueAboveBar, boolean highlightFullBar, boolean highlightPerDrag, boolean highlightPerTap) {
        myChart.setDrawBarShadow(drawBarShadow);
        myChart.setDrawValueAboveBar(drawValueAboveBar);
        myChart.setDrawGridBackground(false);
        myChart.getDescription().setEnabled(false);
        myChart.getLegend().setEnabled(false);
        myChart.setPinchZoom(false);
        myChart.setDoubleTapToZoomEnabled(false);

        myChart.setHighlightFullBarEnabled(highlightFullBar);
        myChart.setHighlightPerDragEnabled(highlightPerDrag);
        myChart.setHighlightPerTapEnabled(highlightPerTap);

        // An empty no-data text keeps the chart blank instead of showing a message before data
        // arrives.
        myChart.setNoDataText("");
    }
}
