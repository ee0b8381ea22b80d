package com.torrodex.decathlonconnect.data.network.linkdata;

import java.io.Serializable;
import java.util.Comparator;

/**
 * Represent the location corresponding to the TrackMeasure tag
 */
public final class LocationXML implements Serializable {

    /**
     * No-argument constructor leaves every field at zero, including elevation.
     */
    public LocationXML() {}

    /**
     * Elevation is not set here and stays 0 until setElevation is called.
     */
    public LocationXML(long elapsedTime, double latitude, double longitude) {
        this.elapsedTime = elapsedTime;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    /**
     * Elapsed time since the beginning of the track measure
     */
    private long elapsedTime;
    /**
     * Elevation of the measure location
     */
    private int elevation;
    /**
     * Latitude of the measure location
     */
    private double latitude;
    /**
     * Longitude of the measure location
     */
    private double longitude;

    public long getElapsedTime() {
        return elapsedTime;
    }

    public int getElevation() {
        return elevation;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setElapsedTime(long elapsedTime) {
        this.elapsedTime = elapsedTime;
    }

    public void setElevation(int elevation) {
        this.elevation = elevation;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    /**
     * Comparator used to sort TrackMeasure based on elapsedTime
     */
    public static final class LocationXmlComparator implements Comparator<LocationXML> {

        /**
         * Orders ascending by elapsedTime; equal times compare as 0, so a stable sort keeps their
         * input order.
         */
        @Override
        public int compare(LocationXML o1, LocationXML o2) {
            return Long.compare(o1.getElapsedTime(), o2.getElapsedTime());
        }
    }
}
