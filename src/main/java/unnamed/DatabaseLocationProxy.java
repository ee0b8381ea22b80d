/*
 * Setter and getter pairs for one track point: elapsed time as a long, elevation as an int,
 * coordinates as doubles.
 */
package unnamed;

/**
 * The stored fields of DatabaseLocation, read and written through its accessors.
 */
public interface DatabaseLocationProxy {
    void setElapsedTime(long elapsedTime);
    long getElapsedTime();
    void setElevation(int elevation);
    int getElevation();
    void setLongitude(double longitude);
    double getLongitude();
    void setLatitude(double latitude);
    double getLatitude();
}
