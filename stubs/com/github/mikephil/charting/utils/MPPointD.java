/* Stand-in for MPAndroidChart 3.1.0 (com.github.PhilJay:MPAndroidChart, not served by Maven Central): only the members the app calls. */
package com.github.mikephil.charting.utils;

public class MPPointD {
    public double x;
    public double y;

    public MPPointD(double x, double y) {
        this.x = x;
        this.y = y;
    }

    /**
     * A new point on every call, where MPAndroidChart hands out pooled points.
     */
    public static MPPointD getInstance(double x, double y) {
        return new MPPointD(x, y);
    }
}
