/*
 * Holds one track point as boxed Doubles, so latitude and longitude are null until set and
 * unboxing them before then throws.
 */
package com.vallelia.ble.gps.database;

/**
 * One point of a GPS track.
 */
public class HealthGpsItem {
    private Double latitude;
    private Double longitude;

    public Double getLatitude() {
        return latitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }
}
