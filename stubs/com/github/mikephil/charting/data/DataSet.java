/* Stand-in for MPAndroidChart 3.1.0 (com.github.PhilJay:MPAndroidChart, not served by Maven Central): only the members the app calls. */
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

public abstract class DataSet<T extends Entry> extends BaseDataSet<T> {
    protected List<T> mEntries;
    protected float mYMax = -Float.MAX_VALUE;
    protected float mYMin = Float.MAX_VALUE;
    protected float mXMax = -Float.MAX_VALUE;
    protected float mXMin = Float.MAX_VALUE;

    public enum Rounding {
        UP,
        DOWN,
        CLOSEST,
    }

    public DataSet(List<T> entries, String label) {
        super(label);
        this.mEntries = entries == null ? new ArrayList<>() : entries;
        calcMinMax();
    }

    @Override
    public void calcMinMax() {
        mYMax = -Float.MAX_VALUE;
        mYMin = Float.MAX_VALUE;
        mXMax = -Float.MAX_VALUE;
        mXMin = Float.MAX_VALUE;
        for (T e : mEntries) {
            calcMinMax(e);
        }
    }

    protected void calcMinMax(T e) {
        if (e == null) {
            return;
        }
        mXMin = Math.min(mXMin, e.getX());
        mXMax = Math.max(mXMax, e.getX());
        mYMin = Math.min(mYMin, e.getY());
        mYMax = Math.max(mYMax, e.getY());
    }

    @Override
    public int getEntryCount() {
        return mEntries.size();
    }

    public List<T> getValues() {
        return mEntries;
    }

    @Override
    public float getYMin() {
        return mYMin;
    }

    @Override
    public float getYMax() {
        return mYMax;
    }

    @Override
    public float getXMin() {
        return mXMin;
    }

    @Override
    public float getXMax() {
        return mXMax;
    }

    @Override
    public int getEntryIndex(T e) {
        return mEntries.indexOf(e);
    }

    @Override
    public T getEntryForXValue(float xValue, float closestToY, Rounding rounding) {
        int index = getEntryIndex(xValue, closestToY, rounding);
        return index > -1 ? mEntries.get(index) : null;
    }

    @Override
    public T getEntryForXValue(float xValue, float closestToY) {
        return getEntryForXValue(xValue, closestToY, Rounding.CLOSEST);
    }

    @Override
    public T getEntryForIndex(int index) {
        return mEntries.get(index);
    }

    /** Entries are sorted by x: finds the one at xValue, or the nearest one the rounding allows. */
    @Override
    public int getEntryIndex(float xValue, float closestToY, Rounding rounding) {
        if (mEntries == null || mEntries.isEmpty()) {
            return -1;
        }
        int low = 0;
        int high = mEntries.size() - 1;
        int closest = high;
        while (low < high) {
            int m = (low + high) / 2;
            float d1 = mEntries.get(m).getX() - xValue;
            float d2 = mEntries.get(m + 1).getX() - xValue;
            float ad1 = Math.abs(d1);
            float ad2 = Math.abs(d2);
            if (ad2 < ad1) {
                low = m + 1;
            } else if (ad1 < ad2) {
                high = m;
            } else if (d1 >= 0.0) {
                high = m;
            } else {
                low = m + 1;
            }
            closest = high;
        }
        float closestXValue = mEntries.get(closest).getX();
        if (rounding == Rounding.UP) {
            if (closestXValue < xValue && closest < mEntries.size() - 1) {
                ++closest;
            }
        } else if (rounding == Rounding.DOWN) {
            if (closestXValue > xValue && closest > 0) {
                --closest;
            }
        }
        if (!Float.isNaN(closestToY)) {
            while (closest > 0 && mEntries.get(closest - 1).getX() == closestXValue) {
                closest -= 1;
            }
            float closestYValue = mEntries.get(closest).getY();
            int closestYIndex = closest;
            while (++closest < mEntries.size()) {
                Entry value = mEntries.get(closest);
                if (value.getX() != closestXValue) {
                    break;
                }
                if (Math.abs(value.getY() - closestToY) <= Math.abs(closestYValue - closestToY)) {
                    closestYValue = closestToY;
                    closestYIndex = closest;
                }
            }
            closest = closestYIndex;
        }
        return closest;
    }

    /**
     * Scans every entry in list order, unlike MPAndroidChart, which binary-searches entries it
     * expects to be sorted by x. So this stub also finds matches in an unsorted list, and on
     * sorted input both give the same result.
     */
    @Override
    public List<T> getEntriesForXValue(float xValue) {
        List<T> entries = new ArrayList<>();
        for (T e : mEntries) {
            if (e.getX() == xValue) {
                entries.add(e);
            }
        }
        return entries;
    }
}
