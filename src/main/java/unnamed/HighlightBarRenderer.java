/*
 * Renders a bar chart with rounded bars, extra highlight rectangles and per-bar icons. initBuffers
 * builds one ZeroSafeBarBuffer per data set. drawData and drawHighlighted then feed each set
 * through its buffer, convert the values to pixels and pass each four-float bar slot to drawBar.
 * Bar radius, the selection outline and the icon style depend on whether the first entry of the
 * set is a LabeledBarEntry and on its selected flag. drawHighlighted draws highlight rectangles
 * first and then redraws the labeled sets over them, drawing the set that matches the last
 * highlighted label once more so it ends on top.
 */
package unnamed;



import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.renderer.BarLineScatterCandleBubbleRenderer;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.Iterator;

public final class HighlightBarRenderer extends BarLineScatterCandleBubbleRenderer {

    /**
     * Empty companion holder, created once in the static initializer.
     */
    public static final Companion Companion;

    public final BarDataProvider chart;
    public final Paint fillPaint;
    public final Paint borderPaint;
    /**
     * Optional. When non-null, highlightEntry draws an extra, widened highlight rectangle in this
     * color beneath the standard one.
     */
    public final Integer highlightColor;
    /**
     * Color of the slightly enlarged outline drawn behind bars whose first entry is a
     * LabeledBarEntry with selected == false.
     */
    public final int borderHighlightColor;
    /**
     * Applied as the bar offset of every buffer on each drawDataSet call, so a change made through
     * setHighlightOffset shows on the next draw.
     */
    public float highlightOffset;

    /**
     * Scratch rectangle that drawDrawable reuses to read a drawable's current bounds without
     * allocating.
     */
    public final Rect bounds;
    /**
     * Indexed by data set index and empty at first, so initBuffers must run for the current data
     * before any drawDataSet call or the lookup is out of range.
     */
    public ZeroSafeBarBuffer[] barBuffers;

    public HighlightBarRenderer(BarDataProvider chart, Integer color, int borderColor, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        this.chart = chart;
        this.highlightColor = color;
        this.borderHighlightColor = borderColor;

        this.bounds = new Rect();
        this.barBuffers = new ZeroSafeBarBuffer[0];

        // Flag 1 is Paint.ANTI_ALIAS_FLAG. The default highlight paint is black at alpha 120 of
        // 255, but drawHighlightRect sets color and alpha again on every call.
        this.mHighlightPaint = new Paint(1);
        mHighlightPaint.setStyle(Paint.Style.FILL);
        mHighlightPaint.setColor(Color.rgb(0, 0, 0));
        mHighlightPaint.setAlpha(120);

        this.fillPaint = new Paint(1);
        fillPaint.setStyle(Paint.Style.FILL);

        this.borderPaint = new Paint(1);
        borderPaint.setStyle(Paint.Style.STROKE);

    }

    /**
     * Loads this set's buffer with the current animation phases, bar width, offset and axis
     * inversion, fills it from the entries and converts it in place to pixels. It then draws the
     * bars that fall inside the viewport.
     */
    private void drawDataSet(Canvas c, IBarDataSet dataSet, int index) {
        borderPaint.setColor(dataSet.getBarBorderColor());
        borderPaint.setStrokeWidth(Utils.convertDpToPixel(dataSet.getBarBorderWidth()));
        Transformer trans = chart.getTransformer(dataSet.getAxisDependency());
        float phaseX = mAnimator.getPhaseX();
        float phaseY = mAnimator.getPhaseY();
        // With exactly one color, every bar gets dataSet.getColor(). Otherwise drawBar picks the
        // color by the bar's position.
        boolean drawSingleColor = dataSet.getColors().size() == 1;
        ZeroSafeBarBuffer buffer = barBuffers[index];
        buffer.setBarOffset(highlightOffset);
        buffer.setPhases(phaseX, phaseY);
        buffer.setDataSet(index);
        buffer.setInverted(chart.isInverted(dataSet.getAxisDependency()));
        buffer.setBarWidth(chart.getBarData().getBarWidth());
        buffer.feed(dataSet);
        // From here on the buffer holds pixel coordinates, four floats per bar, which the loop and
        // drawBar read directly.
        trans.pointValuesToPixel(buffer.buffer);

        int buffer_index = 0;
        while (buffer_index < buffer.size()) {
            // bars left of the viewport are skipped, the first one right of it ends drawing
            if (this.mViewPortHandler.isInBoundsLeft(buffer.buffer[buffer_index + 2])) {
                if (!mViewPortHandler.isInBoundsRight(buffer.buffer[buffer_index]))
                    return;
                drawBar(drawSingleColor, dataSet, buffer_index, buffer, c);
            }
            // Each bar takes four floats, so index 8 starts the third bar.
            buffer_index += 4;
        }

    }

    /**
     * Draws one bar from the four floats at buffer_index. The set's first entry (index 0), not the
     * bar's own entry, decides the radius, the selection outline and the icon. LabeledBarEntry
     * sets get radius 40 and others get radius 10.
     */
    public final void drawBar(boolean drawSingleColor, IBarDataSet dataSet, int buffer_index, ZeroSafeBarBuffer buffer, Canvas c) {
        // buffer_index / 4 is the bar's position in the set; for example, buffer_index 12 picks
        // color 3.
        this.mRenderPaint.setColor(!drawSingleColor ? dataSet.getColor(buffer_index / 4) : dataSet.getColor());
        BarEntry curEntry = dataSet.getEntryForIndex(0);
        float radius = 10.0F;
        if (curEntry instanceof LabeledBarEntry) {
            radius = 40.0F;
        }
        float left = buffer.buffer[buffer_index];
        float right = buffer.buffer[buffer_index + 2];
        float bottom = buffer.buffer[buffer_index + 1];
        float top = buffer.buffer[buffer_index + 3];

        // null when the first entry is not a LabeledBarEntry, otherwise its selected flag.
        Boolean selected = ((LabeledBarEntry) (curEntry instanceof LabeledBarEntry ? curEntry : (BarEntry) null)) != null ? ((LabeledBarEntry) curEntry).getSelected() : null;

        // Draws the outline first by scaling the edges: left 100 becomes 99.5, right 200 becomes
        // 201, and the other pair is multiplied by 0.99 and 1.01. The bar drawn next covers the
        // centre, so only a rim shows.
        if (Intrinsics.areEqual(selected, false)) {
            mRenderPaint.setColor(borderHighlightColor);
            c.drawRoundRect(left * 0.995F, bottom * 0.99F, right * 1.005F, top * 1.01F, radius, radius, this.mRenderPaint);
            // Restores the per-position color even when the set has a single color, so the bar
            // drawn next uses getColor(buffer_index / 4).
            mRenderPaint.setColor(dataSet.getColor(buffer_index / 4));
        }

        // Bars that are neither LabeledBarEntry nor selected are not drawn at all.
        if ((curEntry instanceof LabeledBarEntry) || (Intrinsics.areEqual(selected, false))) {
            // Reached only when the first entry is a LabeledBarEntry, because selected can be
            // false only in that case.
            c.drawRoundRect(left, bottom, right, top, radius, radius, this.mRenderPaint);
        }

        // An icon is drawn only when the first entry has one and the set has icons enabled.
        // drawIcon receives the four edge values in the order they were read above.
        if (curEntry.getIcon() != null && dataSet.isDrawIconsEnabled()) {
            drawIcon(curEntry, c, left, bottom, right, top);
        }
    }

    /**
     * Looks up the entry at the highlight's x and y when the set exists and allows highlighting,
     * and keeps it only if isInBoundsX accepts it. Returns that entry or null. For a kept entry it
     * draws the optional widened rectangle in highlightColor, then the standard rectangle in the
     * set's highlight color on top.
     */
    public final BarEntry highlightEntry(Canvas c, Highlight high, IBarDataSet dataSet) {
        BarEntry e = dataSet != null && dataSet.isHighlightEnabled() ? dataSet.getEntryForXValue(high.getX(), high.getY()) : null;
        BarEntry result = e != null && isInBoundsX(e, dataSet) ? e : null;
        if (result != null) {
            Transformer trans = chart.getTransformer(dataSet.getAxisDependency());
            if (highlightColor != null) {
                int highlightColorInt = highlightColor.intValue();
                int highlightAlpha = dataSet.getHighLightAlpha();
                // Widens the rectangle by 0.25 x-units on each side and extends it 2.5 y-units
                // past both the entry value and zero.
                drawHighlightRect(c, highlightColorInt, highlightAlpha, result, high, trans, 0.25F, 2.5F);
            }
            int highlightColorInt = dataSet.getHighLightColor();
            int highlightAlpha = dataSet.getHighLightAlpha();
            // Mask 192 has bits 64 and 128 set, so the wrapper forces both paddings to 0 and the
            // rectangle matches the bar exactly.
            drawHighlightRectWithDefaults(this, c, highlightColorInt, highlightAlpha, result, high, trans, 0.0F, 0.0F, 192, null);
        }
        return result;
    }


    /**
     * Builds the rectangle in chart values, converts it to pixels with the current Y animation
     * phase, stores its top centre as the highlight's draw position and draws it with corner
     * radius 10. Example: bar width 0.8, entry at x 3 and y 10, padding x 0.25 and y 2.5 give left
     * 2.35, right 3.65, top 12.5 and bottom -2.5 before conversion.
     */
    public final void drawHighlightRect(Canvas c, int color, int alpha, BarEntry entry, Highlight high, Transformer trans, float x, float y) {
        float halfWidth = chart.getBarData().getBarWidth() / 2;
        this.mHighlightPaint.setColor(color);
        this.mHighlightPaint.setAlpha(alpha);
        RectF rect = new RectF();
        rect.set(entry.getX() - halfWidth - x, entry.getY() + y, entry.getX() + halfWidth + x, 0.0F - y);
        trans.rectToPixelPhase(rect, this.mAnimator.getPhaseY());
        high.setDraw(rect.centerX(), rect.top);
        c.drawRoundRect(rect, 10.0F, 10.0F, this.mHighlightPaint);
    }


    static {
        Companion = new Companion((DefaultConstructorMarker) null);
    }

    @Override
    public void drawData(Canvas c) {
        // Sets are drawn in index order, so later sets paint over earlier ones. Invisible sets are
        // skipped but keep their index, which matches barBuffers.
        ChartData data = this.chart.getBarData();
        int i = 0;
        for (int n = data.getDataSetCount(); i < n; ++i) {
            IBarDataSet set = (IBarDataSet) data.getDataSetByIndex(i);
            if (set.isVisible()) {
                this.drawDataSet(c, set, i);
            }
        }
    }

    @Override
    public void drawValue(Canvas c, String valueText, float x, float y, int color) {
        // Only the color of mValuePaint changes per call; its other settings are kept.
        this.mValuePaint.setColor(color);
        c.drawText(valueText, x, y, this.mValuePaint);
    }

    @Override
    public void drawExtras(Canvas c) {
    }

    /**
     * This renderer draws no value labels.
     */
    @Override
    public void drawValues(Canvas c) {
    }

    /**
     * Runs in two passes. The first draws each highlight's rectangles through highlightEntry and
     * remembers the label of the last highlighted LabeledBarEntry. The second redraws every set
     * whose first entry is a LabeledBarEntry over those rectangles and records the last such set
     * whose label equals the remembered one. That set is then drawn once more so it sits on top.
     */
    @Override
    public void drawHighlighted(Canvas c, Highlight[] indices) {
        String selectedLabel = null;
        Highlight[] highArr = indices;
        int i = 0;
        int k = indices.length;

        while (i < k) {
            Highlight high = highArr[i];
            BarData barData = this.chart.getBarData();
            int dataSetIndex = high.getDataSetIndex();
            // If getDataSetByIndex returns null, this yields null, because highlightEntry checks
            // for a missing set.
            Entry e = highlightEntry(c, high, barData.getDataSetByIndex(dataSetIndex));
            if (e instanceof LabeledBarEntry) {
                LabeledBarEntry labeledBarEntry = e instanceof LabeledBarEntry ? (LabeledBarEntry) e : null;
                if (labeledBarEntry != null) {
                    selectedLabel = labeledBarEntry.getLabel();
                }
            }

            ++i;
        }

        Integer indexToHighlight = null;
        Iterable dataSets = this.chart.getBarData().getDataSets();
        int nextIndex = 0;
        Iterator iterator = dataSets.iterator();

        while (iterator.hasNext()) {
            Object item = iterator.next();
            int index = nextIndex++;
            // index overflow guard
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }

            IBarDataSet dataSet = (IBarDataSet) item;
            Entry entry = dataSet.getEntryForIndex(0);
            LabeledBarEntry applyIfSelected = entry instanceof LabeledBarEntry ? (LabeledBarEntry) entry : null;
            if (applyIfSelected != null) {
                drawDataSet(c, dataSet, index);
                // areEqual treats two nulls as equal, so when no labeled entry was highlighted, a
                // set whose label is null still matches.
                if (Intrinsics.areEqual(applyIfSelected.getLabel(), selectedLabel)) {
                    indexToHighlight = index;
                }
            }
        }

        if (indexToHighlight != null) {
            int hightlightIndex = indexToHighlight.intValue();
            Object highlightedSet = this.chart.getBarData().getDataSets().get(hightlightIndex);
            // Drawing this set after the loop places it above all the others.
            drawDataSet(c, (IBarDataSet) highlightedSet, hightlightIndex);
        }
    }

    /**
     * A selected LabeledBarEntry has its icon stretched over the bar's box, with its top-left
     * corner at (left, top). Any other entry gets its icon tinted with -1 (opaque white as an ARGB
     * int) and drawn 15 by 30 pixels, centred on the bar's midpoint.
     */
    public final void drawIcon(BarEntry e, Canvas c, float left, float top, float right, float bottom) {
        if (e instanceof LabeledBarEntry && ((LabeledBarEntry) e).getSelected()) {
            Drawable drawable = ((LabeledBarEntry) e).getIcon();
            this.drawDrawable(c, drawable, (int) left, (int) top, (int) (right - left), (int) (bottom - top), false);
        } else {
            Drawable drawable = e.getIcon();
            drawable.setColorFilter(-1, PorterDuff.Mode.SRC_ATOP);
            // Example: left 100 and right 140 give x 120. Mask 64 makes drawDrawable centre the
            // icon, so the offset becomes 120 - 15/2 = 113 with integer division.
            drawDrawableWithDefaults(this, c, drawable, (int) ((right - left) / 2 + left), (int) ((top - bottom) / 2 + bottom), 15, 30, false, 64, (Object) null);
        }
    }

    // optional param
    public static void drawDrawableWithDefaults(HighlightBarRenderer instance, Canvas canvas, Drawable drawable, int left, int top, int boxSize, int height, boolean add05, int mask, Object obj) {
        // Bit 64 of mask forces add05 to true; obj is ignored.
        if ((mask & 64) != 0) {
            add05 = true;
        }
        instance.drawDrawable(canvas, drawable, left, top, boxSize, height, add05);
    }

    /**
     * Gives the drawable a size of boxSize by height while keeping its current origin, then draws
     * it on a canvas translated by the offset. The final position is therefore the old bounds
     * origin plus that offset. With add05 set, the offset is moved back by half the size, which
     * centres the box on (left, top).
     */
    public final void drawDrawable(Canvas c, Drawable drawable, int left, int top, int boxSize, int height, boolean add05) {
        MPPointF offset =  MPPointF.getInstance();
        offset.x = add05 ? left - (boxSize / 2) : left;
        offset.y = add05 ? top - (height / 2) : top;
        // Copies the existing bounds into the shared bounds field. The left and top parameters are
        // overwritten from it only after the offset has been computed.
        drawable.copyBounds(this.bounds);
        Rect rect = this.bounds;
        left = rect.left;
        top = rect.top;
        drawable.setBounds(left, top, left + boxSize, top + height);
        // save and restoreToCount undo the translation, so later drawing is not shifted.
        int saveId = c.save();
        c.translate(offset.x, offset.y);
        drawable.draw(c);
        c.restoreToCount(saveId);
    }

    /**
     * Bit 64 of mask zeroes height and bit 128 zeroes topShiftRatio. Both are passed on as the x
     * and y padding of drawHighlightRect, and obj is ignored.
     */
    public static void drawHighlightRectWithDefaults(HighlightBarRenderer instance, Canvas canvas, int color, int alpha, BarEntry entry, Highlight highlight, Transformer transformer, float height, float topShiftRatio, int mask, Object obj) {
        if ((mask & 64) != 0) {
            height = 0.0F;
        }

        if ((mask & 128) != 0) {
            topShiftRatio = 0.0F;
        }

        instance.drawHighlightRect(canvas, color, alpha, entry, highlight, transformer, height, topShiftRatio);
    }

    public final void setHighlightOffset(float offset) {
        highlightOffset = offset;
    }

    // init buffers
    @Override
    public void initBuffers() {
        // Rebuilds the array so its length follows the current data set count. Each buffer gets
        // four floats per entry, times the stack size for stacked sets; for example, 12 entries
        // stacked 3 high need 144 floats.
        BarData barData = chart.getBarData();
        barBuffers = new ZeroSafeBarBuffer[barData.getDataSetCount()];

        for(int i = 0; i < barBuffers.length; ++i) {
            IBarDataSet dataSet = barData.getDataSetByIndex(i);
            barBuffers[i] = new ZeroSafeBarBuffer(dataSet.getEntryCount() * 4 * (dataSet.isStacked() ? dataSet.getStackSize() : 1), barData.getDataSetCount(), dataSet.isStacked());
        }

    }

    /**
     * Holds no members; the marker constructor only delegates to the no-argument one.
     */
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
