/*
 * Holds the metrics shown on one page, keyed by slot number. Slots 1 to 3 are the up, middle and
 * bottom metrics, and the five-slot constructor fills slots 1 to 5, so both views share keys. A
 * page is parceled as a Bundle whose keys are slot numbers written as strings. Equality and
 * hashing both work on the string form of the slot map.
 */
package dec.geo.sdk.businesslayer.data.productsettings;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

import androidx.collection.SparseArrayCompat;

public class Page implements Parcelable {
    public static final int METRIC_1 = 1;
    public static final int METRIC_2 = 2;
    public static final int METRIC_3 = 3;
    public static final int METRIC_4 = 4;
    public static final int METRIC_5 = 5;

    /**
     * SparseArrayCompat keeps keys sorted, so iteration, toString and parceling run in ascending
     * slot order whatever the insertion order.
     */
    private SparseArrayCompat<SportsMetric> metrics = new SparseArrayCompat<>();

    /**
     * Reads the Bundle written by writeToParcel and parses each key back to a slot, e.g. "3"
     * becomes slot 3; a non-numeric key throws NumberFormatException.
     */
    public Page(Parcel in) {
        Bundle bundle = in.readBundle(getClass().getClassLoader());
        if (bundle != null) {
            for (String key : bundle.keySet()) {

                int id = Integer.parseInt(key);
                SportsMetric metric = bundle.getParcelable(key);
                setMetric(id, metric);
            }
        }

    }

    public Page() {
    }

    public Page(SportsMetric up, SportsMetric middle, SportsMetric bottom) {
        this.metrics.put(1, up);
        this.metrics.put(2, middle);
        this.metrics.put(3, bottom);
    }

    /**
     * Slots 1 to 3 here are the same keys that getUpMetric, getMiddleMetric and getBottomMetric
     * read, so number is also the up metric.
     */
    public Page(SportsMetric number, SportsMetric numberTwo, SportsMetric numberThree,
                SportsMetric numberFour, SportsMetric numberFive) {

        this.metrics.put(1, number);
        this.metrics.put(2, numberTwo);
        this.metrics.put(3, numberThree);
        this.metrics.put(4, numberFour);
        this.metrics.put(5, numberFive);
    }

    public static final Creator<Page> CREATOR = new Creator<Page>() {
        @Override
        public Page createFromParcel(Parcel in) {
            return new Page(in);
        }

        @Override
        public Page[] newArray(int size) {
            return new Page[size];
        }
    };

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        Page page = (Page) obj;
        // Comparing string forms makes equality depend on SportsMetric.toString. Because keys are
        // sorted, two pages filled in different orders still compare equal.
        return Objects.equals(metrics.toString(), page.metrics.toString());
    }

    public SportsMetric getBottomMetric() {
        return metrics.get(3);
    }

    public SportsMetric getMetric(int index) {
        return metrics.get(index);
    }

    /**
     * Returns the live array, so changes made through it change this page.
     */
    public SparseArrayCompat<SportsMetric> getMetrics() {
        return metrics;
    }

    public SportsMetric getMiddleMetric() {
        return metrics.get(2);
    }

    public SportsMetric getUpMetric() {
        return metrics.get(1);
    }

    @Override
    public int hashCode() {
        // The hash is taken from the map's string form, the same form that equals compares.
        return Objects.hash(metrics.toString());
    }

    public void setBottomMetric(SportsMetric bottomMetric) {
        metrics.put(3, bottomMetric);
    }

    public void setMetric(int id, SportsMetric metric) {
        metrics.put(id, metric);
    }

    public void setMiddleMetric(SportsMetric middleMetric) {
        metrics.put(2, middleMetric);
    }

    public void setUpMetric(SportsMetric upMetric) {
        metrics.put(1, upMetric);
    }

    @Override
    public String toString() {
        return "Page{" +
                metrics +
                '}';
    }

    public String toStringAsBikeReference() {
        StringBuilder stringBuilder = new StringBuilder("Page").append("{");


        // Walks slots in ascending order and leaves a trailing separator, e.g. two metrics give
        // "Page{a, b, }" followed by a newline.
        for (int index = 0; index < metrics.size(); index++) {
            SportsMetric metric = metrics.valueAt(index);
            stringBuilder.append(metric.toStringAsBikeReference()).append(", ");
        }
        return stringBuilder.append("}").append("\n").toString();

    }

    public String toStringAsSportReference() {
        StringBuilder stringBuilder = new StringBuilder("Page").append("{");


        for (int index = 0; index < metrics.size(); index++) {
            SportsMetric metric = metrics.valueAt(index);
            stringBuilder.append(metric.toStringAsSportsReference()).append(", ");
        }
        return stringBuilder.append("}").append("\n").toString();

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        Bundle bundle = new Bundle();
        for (int index = 0; index < metrics.size(); index++) {
            int id = metrics.keyAt(index);
            SportsMetric metric = metrics.valueAt(index);
            // The slot becomes the Bundle key as a decimal string, the form the Parcel constructor
            // parses back.
            bundle.putParcelable(String.valueOf(id), metric);
        }
        dest.writeBundle(bundle);
    }
}
