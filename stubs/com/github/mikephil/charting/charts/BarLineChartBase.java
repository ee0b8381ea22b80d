/* Stand-in for MPAndroidChart 3.1.0 (com.github.PhilJay:MPAndroidChart, not served by Maven Central): only the members the app calls. */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarLineScatterCandleBubbleData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.BarLineScatterCandleBubbleDataProvider;
import com.github.mikephil.charting.interfaces.datasets.IBarLineScatterCandleBubbleDataSet;
import com.github.mikephil.charting.renderer.XAxisRenderer;
import com.github.mikephil.charting.utils.MPPointD;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;

/** Charts drawn on an x axis and a left and right y axis. */
@SuppressWarnings("rawtypes")
public abstract class BarLineChartBase<T extends BarLineScatterCandleBubbleData<? extends IBarLineScatterCandleBubbleDataSet<? extends Entry>>> extends Chart<T> implements BarLineScatterCandleBubbleDataProvider {
    protected boolean mDoubleTapToZoomEnabled = true;
    protected Paint mGridBackgroundPaint;
    protected boolean mDrawGridBackground = false;
    protected boolean mClipValuesToContent = false;
    protected float mMinOffset = 15.f;
    protected YAxis mAxisLeft;
    protected YAxis mAxisRight;
    protected Transformer mLeftAxisTransformer;
    protected Transformer mRightAxisTransformer;
    protected XAxisRenderer mXAxisRenderer;

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void init() {
        super.init();
        mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
        mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
        mLeftAxisTransformer = new Transformer(mViewPortHandler);
        mRightAxisTransformer = new Transformer(mViewPortHandler);
        mXAxisRenderer = new XAxisRenderer(mViewPortHandler, mXAxis, mLeftAxisTransformer);
        mGridBackgroundPaint = new Paint();
        mGridBackgroundPaint.setStyle(Paint.Style.FILL);
        mGridBackgroundPaint.setColor(Color.rgb(240, 240, 240));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null) {
            return;
        }
        if (mDrawGridBackground) {
            canvas.drawRect(mViewPortHandler.getContentRect(), mGridBackgroundPaint);
        }
        // Only the x axis is drawn here; MPAndroidChart also draws both y axes, limit lines, the
        // legend and the description.
        prepareValuePxMatrix();
        mXAxisRenderer.computeAxis(mXAxis.mAxisMinimum, mXAxis.mAxisMaximum, false);
        mXAxisRenderer.renderAxisLine(canvas);
        mXAxisRenderer.renderGridLines(canvas);
        int clipRestoreCount = canvas.save();
        if (mClipValuesToContent) {
            canvas.clipRect(mViewPortHandler.getContentRect());
        }
        if (mRenderer != null) {
            mRenderer.drawData(canvas);
            if (valuesToHighlight()) {
                mRenderer.drawHighlighted(canvas, mIndicesToHighlight);
            }
            mRenderer.drawExtras(canvas);
        }
        canvas.restoreToCount(clipRestoreCount);
        mXAxisRenderer.renderAxisLabels(canvas);
        if (mRenderer != null) {
            mRenderer.drawValues(canvas);
        }
        drawMarkers(canvas);
    }

    protected void prepareValuePxMatrix() {
        mRightAxisTransformer.prepareMatrixValuePx(mXAxis.mAxisMinimum, mXAxis.mAxisRange, mAxisRight.mAxisRange, mAxisRight.mAxisMinimum);
        mLeftAxisTransformer.prepareMatrixValuePx(mXAxis.mAxisMinimum, mXAxis.mAxisRange, mAxisLeft.mAxisRange, mAxisLeft.mAxisMinimum);
        mLeftAxisTransformer.prepareMatrixOffset(mAxisLeft.isInverted());
        mRightAxisTransformer.prepareMatrixOffset(mAxisRight.isInverted());
    }

    @Override
    public void notifyDataSetChanged() {
        if (mData == null) {
            return;
        }
        if (mRenderer != null) {
            mRenderer.initBuffers();
        }
        calcMinMax();
        calculateOffsets();
        invalidate();
    }

    @Override
    protected void calcMinMax() {
        // Both y axes take the whole data's range here, where the library gives each axis the
        // range of its own data sets.
        mData.notifyDataChanged();
        mXAxis.calculate(mData.getXMin(), mData.getXMax());
        mAxisLeft.calculate(mData.getYMin(), mData.getYMax());
        mAxisRight.calculate(mData.getYMin(), mData.getYMax());
    }

    @Override
    protected void calculateOffsets() {
        // Only x-axis labels widen the offsets here; the library also leaves room for y-axis
        // labels and the legend.
        float offsetBottom = getExtraBottomOffset();
        float offsetTop = getExtraTopOffset();
        if (mXAxis.isEnabled() && mXAxis.isDrawLabelsEnabled()) {
            float labelHeight = mXAxis.mLabelRotatedHeight + mXAxis.getYOffset();
            if (mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM) {
                offsetBottom += labelHeight;
            } else if (mXAxis.getPosition() == XAxis.XAxisPosition.TOP) {
                offsetTop += labelHeight;
            } else if (mXAxis.getPosition() == XAxis.XAxisPosition.BOTH_SIDED) {
                offsetBottom += labelHeight;
                offsetTop += labelHeight;
            }
        }
        float minOffset = Utils.convertDpToPixel(mMinOffset);
        mViewPortHandler.restrainViewPort(getExtraLeftOffset() + minOffset, offsetTop + minOffset, getExtraRightOffset() + minOffset, offsetBottom + minOffset);
        prepareValuePxMatrix();
    }

    /** The entry whose x lies nearest to the tap, among the data sets that allow highlighting. */
    @Override
    public Highlight getHighlightByTouchPoint(float x, float y) {
        if (mData == null) {
            return null;
        }
        // Only horizontal pixel distance decides here, unlike the library's default highlighter,
        // which measures straight-line pixel distance.
        MPPointD value = getTransformer(YAxis.AxisDependency.LEFT).getValuesByTouchPoint(x, y);
        Highlight closest = null;
        float closestDistance = Float.MAX_VALUE;
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            IBarLineScatterCandleBubbleDataSet set = mData.getDataSetByIndex(i);
            if (set == null || !set.isHighlightEnabled() || set.getEntryCount() == 0) {
                continue;
            }
            Entry e = set.getEntryForXValue((float) value.x, Float.NaN, DataSet.Rounding.CLOSEST);
            if (e == null) {
                continue;
            }
            MPPointD pixel = getTransformer(set.getAxisDependency()).getPixelForValues(e.getX(), e.getY());
            float distance = (float) Math.abs(pixel.x - x);
            if (distance < closestDistance && distance <= getMaxHighlightDistance()) {
                closestDistance = distance;
                closest = new Highlight(e.getX(), e.getY(), (float) pixel.x, (float) pixel.y, i, set.getAxisDependency());
            }
        }
        return closest;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public YAxis getAxis(YAxis.AxisDependency axis) {
        return axis == YAxis.AxisDependency.LEFT ? mAxisLeft : mAxisRight;
    }

    @Override
    public Transformer getTransformer(YAxis.AxisDependency which) {
        return which == YAxis.AxisDependency.LEFT ? mLeftAxisTransformer : mRightAxisTransformer;
    }

    @Override
    public boolean isInverted(YAxis.AxisDependency axis) {
        return getAxis(axis).isInverted();
    }

    public void setXAxisRenderer(XAxisRenderer xAxisRenderer) {
        mXAxisRenderer = xAxisRenderer;
    }

    /**
     * setScaleEnabled, setPinchZoom and setHighlightPerDragEnabled do nothing here; the library
     * stores these flags for its touch handling.
     */
    public void setScaleEnabled(boolean enabled) {
    }

    public void setPinchZoom(boolean enabled) {
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
        mDoubleTapToZoomEnabled = enabled;
    }

    public boolean isDoubleTapToZoomEnabled() {
        return mDoubleTapToZoomEnabled;
    }

    public void setHighlightPerDragEnabled(boolean enabled) {
    }

    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    public void setClipValuesToContent(boolean enabled) {
        mClipValuesToContent = enabled;
    }

    public void fitScreen() {
        // No zoom exists here, so this only redraws; the library resets the zoom so all data
        // shows.
        invalidate();
    }
}
