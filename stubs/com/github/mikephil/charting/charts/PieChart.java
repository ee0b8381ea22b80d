/* Stand-in for MPAndroidChart 3.1.0 (com.github.PhilJay:MPAndroidChart, not served by Maven Central): only the members the app calls. */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.renderer.PieChartRenderer;
import com.github.mikephil.charting.utils.Utils;

public class PieChart extends Chart<PieData> {
    private boolean mDrawHole = true;
    private int mHoleColor = Color.WHITE;
    protected float mHoleRadiusPercent = 50f;
    private float mRawRotationAngle = 270f;

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void init() {
        super.init();
        mRenderer = new PieChartRenderer(this, mAnimator, mViewPortHandler);
    }

    @Override
    protected void onDraw(android.graphics.Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null) {
            return;
        }
        mRenderer.drawData(canvas);
        if (valuesToHighlight()) {
            mRenderer.drawHighlighted(canvas, mIndicesToHighlight);
        }
        mRenderer.drawExtras(canvas);
        mRenderer.drawValues(canvas);
        drawMarkers(canvas);
    }

    @Override
    public void notifyDataSetChanged() {
        if (mData == null) {
            return;
        }
        calcMinMax();
        calculateOffsets();
        invalidate();
    }

    @Override
    protected void calcMinMax() {
        mData.notifyDataChanged();
    }

    @Override
    protected void calculateOffsets() {
        float minOffset = Utils.convertDpToPixel(0f);
        mViewPortHandler.restrainViewPort(getExtraLeftOffset() + minOffset, getExtraTopOffset() + minOffset, getExtraRightOffset() + minOffset, getExtraBottomOffset() + minOffset);
    }

    public void setRotationAngle(float angle) {
        mRawRotationAngle = angle;
    }

    /**
     * The raw angle comes back here; the library returns it normalized into 0..360, so 450 gives
     * 90 there.
     */
    public float getRotationAngle() {
        return mRawRotationAngle;
    }

    /**
     * Both setters do nothing here; the library stores the flags, and percent values turn drawn
     * values into percentages.
     */
    public void setRotationEnabled(boolean enabled) {
    }

    public void setUsePercentValues(boolean enabled) {
    }

    public boolean isDrawHoleEnabled() {
        return mDrawHole;
    }

    public int getHoleColor() {
        return mHoleColor;
    }

    public void setHoleRadius(float percent) {
        mHoleRadiusPercent = percent;
    }

    public float getHoleRadius() {
        return mHoleRadiusPercent;
    }
}
