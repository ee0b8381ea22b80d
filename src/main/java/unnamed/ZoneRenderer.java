/*
 * Replaces the base line drawing: drawData turns each visible, non-empty set into pixel points and
 * strokes straight segments between neighbours. Colour comes from the set's label through
 * seriesColor. The heart rate set is the exception: zoneColor picks each segment's colour from its
 * start value, using the zoneColors and zoneLimits arrays, which must line up index by index. The
 * shared mRenderPaint is restyled for each set and each segment.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.renderer.LineChartRenderer;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.torrodex.decathlonconnect.R;

/**
 * Draws the stats chart's series, each in its own colour; the heart rate line is drawn segment by
 * segment in the colour of the zone each value falls in (the first zone whose limit is not below
 * the value, the last zone above all limits).
 */
public class ZoneRenderer extends LineChartRenderer {

    public final Context context;
    public final int chartHeight;
    public final int speedLineColor;
    public final int speedAxisColor;
    public final int[] zoneColors;
    public final float[] zoneLimits;
    public final int cadenceColor;
    public final int powerColor;
    public final int secondaryColor;
    public final int paceColor;

    public ZoneRenderer(Context context, LineChart chart, ChartAnimator animator,
                        ViewPortHandler viewPortHandler, int chartHeight, int speedLineColor,
                        int speedAxisColor, int[] zoneColors, float[] zoneLimits, int cadenceColor,
                        int powerColor, int secondaryColor, int paceColor) {
        super(chart, animator, viewPortHandler);
        this.context = context;
        this.chartHeight = chartHeight;
        this.speedLineColor = speedLineColor;
        this.speedAxisColor = speedAxisColor;
        this.zoneColors = zoneColors;
        this.zoneLimits = zoneLimits;
        this.cadenceColor = cadenceColor;
        this.powerColor = powerColor;
        this.secondaryColor = secondaryColor;
        this.paceColor = paceColor;
    }

    /**
     * The colour of a heart rate value: the colour of its zone, or the series' secondary colour
     * when no zones are given.
     */
    public int zoneColor(float value) {
        // With no colours at all, every value gets secondaryColor, whatever the limits hold.
        if (zoneColors.length == 0) {
            return secondaryColor;
        }
        for (int i = 0; i < zoneLimits.length; i++) {
            // Limits are checked in order, and a value equal to a limit belongs to that zone: with
            // three colours and limits {120, 150}, 120 gets colour 0, 130 gets colour 1, and 160
            // falls through to colour 2.
            if (value <= zoneLimits[i]) {
                return zoneColors[i];
            }
        }
        return zoneColors[zoneColors.length - 1];
    }

    /**
     * Matches the label against the localized legend strings, read afresh on each call; a null or
     * unlisted label, heart rate included, gets secondaryColor.
     */
    public int seriesColor(String label) {
        if (context.getString(R.string.sports_detail_stats_legend_speed).equals(label)) {
            return speedLineColor;
        } else if (context.getString(R.string.sports_detail_stats_legend_pace).equals(label)) {
            return paceColor;
        } else if (context.getString(R.string.sports_detail_stats_legend_cadence).equals(label)) {
            return cadenceColor;
        } else if (context.getString(R.string.sports_detail_stats_legend_power).equals(label)) {
            return powerColor;
        }
        return secondaryColor;
    }

    @Override
    public void drawData(Canvas c) {
        LineData lineData = mChart.getLineData();
        if (lineData == null) {
            return;
        }
        String heartRateLabel = context.getString(R.string.sports_detail_stats_legend_heart);
        for (ILineDataSet set : lineData.getDataSets()) {
            if (!set.isVisible() || set.getEntryCount() == 0) {
                continue;
            }
            Transformer trans = mChart.getTransformer(set.getAxisDependency());
            // Only the share of entries revealed by the x animation is drawn: 10 entries at phase
            // 0.25 give ceil(2.5) = 3 points and so 2 segments.
            int count = (int) Math.ceil(set.getEntryCount() * mAnimator.getPhaseX());
            float[] points = new float[count * 2];
            float[] values = new float[count];
            for (int i = 0; i < count; i++) {
                Entry e = set.getEntryForIndex(i);
                // Raw y values are kept apart so that zone colours follow the true heart rate, not
                // the y scaled by the animation phase.
                values[i] = e.getY();
                points[i * 2] = e.getX();
                points[i * 2 + 1] = e.getY() * mAnimator.getPhaseY();
            }
            // Converts the x, y pairs in place from chart values to screen pixels.
            trans.pointValuesToPixel(points);
            boolean heartRate = heartRateLabel.equals(set.getLabel());
            int color = seriesColor(set.getLabel());
            mRenderPaint.setStyle(Paint.Style.STROKE);
            mRenderPaint.setStrokeWidth(set.getLineWidth());
            // Each step draws from point i/2 to the next point; with 3 points the array has 6
            // floats and i takes 0 and 2, so a single point draws nothing.
            for (int i = 0; i + 3 < points.length; i += 2) {
                mRenderPaint.setColor(heartRate ? zoneColor(values[i / 2]) : color);
                c.drawLine(points[i], points[i + 1], points[i + 2], points[i + 3], mRenderPaint);
            }
        }
    }
}
