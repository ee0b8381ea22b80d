/* Stand-in for MPAndroidChart 3.1.0 (com.github.PhilJay:MPAndroidChart, not served by Maven Central): only the members the app calls. */
package com.github.mikephil.charting.utils;

public class MPPointF {
    public float x;
    public float y;

    public MPPointF() {
    }

    public MPPointF(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public static MPPointF getInstance() {
        return new MPPointF(0f, 0f);
    }

    /**
     * A new point on every call, where MPAndroidChart hands out pooled points.
     */
    public static MPPointF getInstance(float x, float y) {
        return new MPPointF(x, y);
    }
}
