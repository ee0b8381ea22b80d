/*
 * Wraps one integer metric id as a Parcelable value that can be read as either a sports reference
 * metric or a bike reference metric. Equality and hashing use only that id, and the parcel holds
 * that single int.
 */
package dec.geo.sdk.businesslayer.data.productsettings;

import android.os.Parcel;
import android.os.Parcelable;

public class SportsMetric implements Parcelable {

    private int metricID;

    public SportsMetric(int metricID) {
        this.metricID = metricID;
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SportsMetric)) return false;

        SportsMetric that = (SportsMetric) o;

        return metricID == that.metricID;

    }

    /**
     * The configuration id getter and setter read and write the same metric id.
     */
    public int getConfigurationID() {
        return metricID;
    }

    @Override
    public int hashCode() {
        // The id itself serves as the hash, which matches equals.
        return metricID;
    }

    public void setConfigurationID(int configurationID) {
        this.metricID = configurationID;
    }

    @Override
    public String toString() {
        return "SportsMetric{" +
                metricID +
                '}';
    }

    public String toStringAsBikeReference() {
        // Resolves the id through BikeReferenceMetric and returns the matching constant's enum
        // name.
        return BikeReferenceMetric.getMetricById(metricID).name();
    }

    public String toStringAsSportsReference() {
        // Returns the enum name of the matching SportsReferenceMetric; for example, id 0x0d gives
        // PACE. An id with no match gives UNKNOWN.
        return SportsReferenceMetric.getMetricById(metricID).name();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(metricID);
    }

    public SportsMetric(Parcel in) {
        // Reads the single int written by writeToParcel.
        metricID = in.readInt();
    }

    public static final Parcelable.Creator<SportsMetric> CREATOR = new Parcelable.Creator<SportsMetric>() {
        public SportsMetric createFromParcel(Parcel in) {
            return new SportsMetric(in);
        }

        public SportsMetric[] newArray(int size) {
            return new SportsMetric[size];
        }
    };

}
