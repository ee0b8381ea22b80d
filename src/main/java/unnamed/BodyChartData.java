/*
 * Holds the values a body-measure line chart is drawn from: the y range, the points, the largest
 * x, x-axis labels keyed by x value, and two UserMeasureJSON values, pastMeasure and
 * futureMeasure. All fields are public and mutable, and equals and hashCode read their current
 * contents, so an instance must not change while it is a hash key. The no-argument constructor
 * goes through the mask constructor with every default bit set.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

import com.torrodex.decathlonconnect.data.network.linkdata.UserMeasureJSON;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Represents the data of a body measure line graph
 */
public final class BodyChartData {

    /**
     * Min y value of the chart
     */
    public float minY;

    /**
     * Max y value of the chart
     */
    public float maxY;

    /**
     * Data points of the graph
     */
    public List<BodyChartPoint> data;

    /**
     * Max x value of the chart
     */
    public int maxX;

    /**
     * Labels of the x axis, by x value
     */
    public Map<Integer, String> xLabelsMap;

    /**
     * Either measure may be null, and equals, hashCode and toString each allow for that.
     */
    public UserMeasureJSON pastMeasure;

    public UserMeasureJSON futureMeasure;

    public BodyChartData() {
        // 127 is 0x7F, so all seven bits are set and every argument takes its default: zeros, a
        // new empty ArrayList, a new empty LinkedHashMap and null measures. The nulls passed here
        // are never stored.
        this(0.0F, 0.0F, null, 0, null, null, null, 127, null);
    }

    public final List<BodyChartPoint> getData() {
        return data;
    }

    public final int getMaxX() {
        return maxX;
    }

    public final float getMaxY() {
        return maxY;
    }

    public final float getMinY() {
        return minY;
    }

    public final Map<Integer, String> getXLabelsMap() {
        return xLabelsMap;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof BodyChartData)) {
            return false;
        }
        BodyChartData other = (BodyChartData) o;
        // Float.compare treats NaN as equal to NaN and 0.0F as different from -0.0F, in line with
        // floatToIntBits in hashCode.
        if (Float.compare(minY, other.minY) != 0) {
            return false;
        }
        if (Float.compare(maxY, other.maxY) != 0) {
            return false;
        }
        if (!Objects.equals(data, other.data)) {
            return false;
        }
        if (maxX != other.maxX) {
            return false;
        }
        if (!Objects.equals(xLabelsMap, other.xLabelsMap)) {
            return false;
        }
        if (!Objects.equals(pastMeasure, other.pastMeasure)) {
            return false;
        }
        return Objects.equals(futureMeasure, other.futureMeasure);
    }

    public final void setMaxX(int maxX) {
        this.maxX = maxX;
    }

    public final void setMaxY(float maxY) {
        this.maxY = maxY;
    }

    public final void setMinY(float minY) {
        this.minY = minY;
    }

    @Override
    public int hashCode() {
        // data and xLabelsMap are called without a null check, so they must be non-null here; only
        // the two measures are guarded.
        int result = ((((Float.floatToIntBits(minY) * 31 + Float.floatToIntBits(maxY)) * 31 + data.hashCode()) * 31
                + maxX) * 31 + xLabelsMap.hashCode()) * 31;
        result = (result + (pastMeasure == null ? 0 : pastMeasure.hashCode())) * 31;
        return result + (futureMeasure == null ? 0 : futureMeasure.hashCode());
    }

    @Override
    public String toString() {
        return "BodyLineGraphData(minY=" + minY + ", maxY=" + maxY + ", data=" + data + ", maxX=" + maxX
                + ", xLabelsMap=" + xLabelsMap + ", pastMeasure=" + pastMeasure + ", futureMeasure=" + futureMeasure
                + ")";
    }

    /**
     * Stores the list and map references as given, so later changes the caller makes to them show
     * up in this object.
     */
    public BodyChartData(float minY, float maxY, List<BodyChartPoint> data, int maxX, Map<Integer, String> xLabelsMap,
            UserMeasureJSON pastMeasure, UserMeasureJSON futureMeasure) {
        this.minY = minY;
        this.maxY = maxY;
        this.data = data;
        this.maxX = maxX;
        this.xLabelsMap = xLabelsMap;
        this.pastMeasure = pastMeasure;
        this.futureMeasure = futureMeasure;
    }

    /**
     * Uses the default value for every argument whose bit is set in {@code defaultsMask}.
     */
    public BodyChartData(float minY, float maxY, List<BodyChartPoint> data, int maxX, Map<Integer, String> xLabelsMap,
            UserMeasureJSON pastMeasure, UserMeasureJSON futureMeasure, int defaultsMask,
            DefaultConstructorMarker marker) {
        // Each bit picks the default for one argument in order, from 1 for minY to 0x40 for
        // futureMeasure. For example, mask 0x14 (4 | 0x10) keeps the given minY, maxY, maxX and
        // measures but puts a fresh empty list and map in place of data and xLabelsMap. The bit-2
        // test is written with == 0 and swapped branches, which has the same effect.
        this((defaultsMask & 1) != 0 ? 0.0F : minY, (defaultsMask & 2) == 0 ? maxY : 0.0F,
                (defaultsMask & 4) != 0 ? new ArrayList<>() : data, (defaultsMask & 8) != 0 ? 0 : maxX,
                (defaultsMask & 0x10) != 0 ? new LinkedHashMap<>() : xLabelsMap,
                (defaultsMask & 0x20) != 0 ? null : pastMeasure, (defaultsMask & 0x40) != 0 ? null : futureMeasure);
    }
}
