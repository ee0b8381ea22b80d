/*
 * Extends the chart library's bar renderer with what a steps chart needs. Height and the three
 * colours are fixed at construction; the two highlight arrays change through their setters, and
 * resetCache drops both together and rebuilds the renderer's buffers.
 */
package unnamed;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.renderer.BarChartRenderer;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * Bar renderer of the steps chart: keeps the chart height, the bar, highlight and alert colours,
 * and which bars are highlighted (by x index, and by start time for sleep entries).
 */
public class StepBarRenderer extends BarChartRenderer {

    public final int chartHeight;
    public final int highlightColor;
    public final int barColor;
    public final int alertColor;
    /**
     * Null means no bar is highlighted by index; the setter stores the caller's array itself, not
     * a copy.
     */
    public int[] highlightIndices;
    /**
     * Null means no highlight by start time; stored by reference like the indices.
     */
    public long[] highlightStarts;

    public StepBarRenderer(BarChart chart, ChartAnimator animator, ViewPortHandler viewPortHandler,
                           int chartHeight, int highlightColor, int barColor, int alertColor) {
        super(chart, animator, viewPortHandler);
        this.chartHeight = chartHeight;
        this.highlightColor = highlightColor;
        this.barColor = barColor;
        this.alertColor = alertColor;
    }

    public void setHighlightIndices(int[] highlightIndices) {
        this.highlightIndices = highlightIndices;
    }

    public void setHighlightStarts(long[] highlightStarts) {
        this.highlightStarts = highlightStarts;
    }

    /**
     * Forgets the highlighted bars and the bar buffers, so the next draw starts from the new data.
     */
    public void resetCache() {
        highlightIndices = null;
        highlightStarts = null;
        // initBuffers is the BarChartRenderer method that rebuilds its bar buffers from the
        // chart's current bar data.
        initBuffers();
    }
}
