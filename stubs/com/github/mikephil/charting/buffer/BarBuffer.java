/* Stand-in for MPAndroidChart 3.1.0 (com.github.PhilJay:MPAndroidChart, not served by Maven Central): only the members the app calls. */
package com.github.mikephil.charting.buffer;

import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

public class BarBuffer extends AbstractBuffer<IBarDataSet> {
    protected boolean mContainsStacks = false;
    protected boolean mInverted = false;
    protected float mBarWidth = 1f;

    public BarBuffer(int size, int dataSetCount, boolean containsStacks) {
        // dataSetCount is dropped here, while MPAndroidChart's BarBuffer keeps it.
        super(size);
        mContainsStacks = containsStacks;
    }

    public void setBarWidth(float barWidth) {
        mBarWidth = barWidth;
    }

    /**
     * The index is ignored in this stub; MPAndroidChart's BarBuffer stores it as its data set
     * index.
     */
    public void setDataSet(int index) {
    }

    public void setInverted(boolean inverted) {
        mInverted = inverted;
    }

    protected void addBar(float left, float top, float right, float bottom) {
        buffer[index++] = left;
        buffer[index++] = top;
        buffer[index++] = right;
        buffer[index++] = bottom;
    }

    @Override
    public void feed(IBarDataSet data) {
        float size = data.getEntryCount() * phaseX;
        float barWidthHalf = mBarWidth / 2f;
        for (int i = 0; i < size; i++) {
            BarEntry e = data.getEntryForIndex(i);
            if (e == null) {
                continue;
            }
            float x = e.getX();
            float y = e.getY();
            float[] vals = e.getYVals();
            float left = x - barWidthHalf;
            float right = x + barWidthHalf;
            if (!mContainsStacks || vals == null) {
                float top = y >= 0 ? y : 0;
                float bottom = y <= 0 ? y : 0;
                if (mInverted) {
                    bottom = y >= 0 ? y : 0;
                    top = y <= 0 ? y : 0;
                }
                if (top > 0) {
                    top *= phaseY;
                } else {
                    bottom *= phaseY;
                }
                addBar(left, top, right, bottom);
            } else {
                float posY = 0f;
                float negY = -e.getNegativeSum();
                for (float value : vals) {
                    float yStart;
                    if (value == 0f && (posY == 0f || negY == 0f)) {
                        y = value;
                        yStart = y;
                    } else if (value >= 0f) {
                        y = posY;
                        yStart = posY + value;
                        posY = yStart;
                    } else {
                        y = negY;
                        yStart = negY + Math.abs(value);
                        negY += Math.abs(value);
                    }
                    float top;
                    float bottom;
                    if (mInverted) {
                        bottom = Math.max(y, yStart);
                        top = Math.min(y, yStart);
                    } else {
                        top = Math.max(y, yStart);
                        bottom = Math.min(y, yStart);
                    }
                    addBar(left, top * phaseY, right, bottom * phaseY);
                }
            }
        }
        reset();
    }
}
