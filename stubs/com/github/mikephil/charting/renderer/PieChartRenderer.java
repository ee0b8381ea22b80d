/* Stand-in for MPAndroidChart 3.1.0 (com.github.PhilJay:MPAndroidChart, not served by Maven Central): only the members the app calls. */
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.RectF;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;

/** Draws the slices as arcs in proportion to their values, and the hole in the middle. */
public class PieChartRenderer extends DataRenderer {
    protected PieChart mChart;

    public PieChartRenderer(PieChart chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        this.mChart = chart;
    }

    @Override
    public void initBuffers() {
    }

    @Override
    public void drawData(Canvas c) {
        PieData data = mChart.getData();
        IPieDataSet set = data == null ? null : data.getDataSet();
        if (set == null || !set.isVisible()) {
            return;
        }
        float sum = data.getYValueSum();
        RectF content = mViewPortHandler.getContentRect();
        float radius = Math.min(content.width(), content.height()) / 2f;
        RectF box = new RectF(content.centerX() - radius, content.centerY() - radius, content.centerX() + radius, content.centerY() + radius);
        float angle = mChart.getRotationAngle();
        for (int i = 0; i < set.getEntryCount(); i++) {
            float sweep = sum == 0f ? 0f : Math.abs(set.getEntryForIndex(i).getY()) / sum * 360f * mAnimator.getPhaseY();
            mRenderPaint.setColor(set.getColor(i));
            c.drawArc(box, angle, sweep, true, mRenderPaint);
            angle += sweep;
        }
        if (mChart.isDrawHoleEnabled()) {
            mRenderPaint.setColor(mChart.getHoleColor());
            c.drawCircle(content.centerX(), content.centerY(), radius * mChart.getHoleRadius() / 100f, mRenderPaint);
        }
    }

    /**
     * Slice values and entry labels are never drawn here, unlike the library's pie renderer.
     */
    @Override
    public void drawValues(Canvas c) {
    }

    @Override
    public void drawExtras(Canvas c) {
    }

    /**
     * Highlighted slices look the same here; the library redraws them pushed out by the data set's
     * selection shift.
     */
    @Override
    public void drawHighlighted(Canvas c, Highlight[] indices) {
    }
}
