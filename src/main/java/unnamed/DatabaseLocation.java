/*
 * Realm model for one recorded point: latitude, longitude, an int elevation and a long elapsed
 * time. The read and apply helpers call the overridable get and set methods rather than the
 * fields, so a managed subclass can supply or store the values. toString reads through the same
 * getters.
 */
package unnamed;

import io.realm.RealmObject;

public class DatabaseLocation extends RealmObject implements DatabaseLocationProxy {

    public double latitude;
    public double longitude;
    public int elevation;
    public long elapsedTime;

    public DatabaseLocation() {
        // Only ManagedObject instances get a context injected; an unmanaged instance keeps zero in
        // all four fields until the apply methods set them.
        if (this instanceof ManagedObject) {
            ((ManagedObject) this).injectObjectContext();
        }
    }

    public final double readLatitude() {
        return getLatitude();
    }

    public final double readLongitude() {
        return getLongitude();
    }

    public final int readElevation() {
        return getElevation();
    }

    public final long readElapsedTime() {
        return getElapsedTime();
    }

    @Override
    public void setElapsedTime(long elapsedTime) {
        this.elapsedTime = elapsedTime;
    }

    @Override
    public long getElapsedTime() {
        return elapsedTime;
    }

    @Override
    public void setElevation(int elevation) {
        this.elevation = elevation;
    }

    @Override
    public int getElevation() {
        return elevation;
    }

    @Override
    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    @Override
    public double getLongitude() {
        return longitude;
    }

    @Override
    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    @Override
    public double getLatitude() {
        return latitude;
    }

    public final void applyElapsedTime(long value) {
        setElapsedTime(value);
    }

    public final void applyElevation(int value) {
        setElevation(value);
    }

    public final void applyLongitude(double value) {
        setLongitude(value);
    }

    public final void applyLatitude(double value) {
        setLatitude(value);
    }

    @Override
    public String toString() {
        // Fields print in the order elapsedTime, latitude, longitude, elevation, for example
        // DatabaseLocation{elapsedTime=5, latitude=1.5, longitude=2.0, elevation=3}.
        return "DatabaseLocation{elapsedTime=" + getElapsedTime() + ", latitude=" + getLatitude() + ", longitude=" + getLongitude() + ", elevation=" + getElevation() + '}';
    }
}
