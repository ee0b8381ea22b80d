/*
 * Computes the great-circle distance in meters between two latitude/longitude points given in
 * degrees, using the haversine formula on a sphere of radius 6371.009 km.
 */
package unnamed;

/**
 * Geographical Distance in meters
 */
public final class GeoDistance {
    private static final double EARTH_RADIUS_KM = 6371.009;
    private static final double KM_TO_METER = 1000;

    public static final double haversineDistance(double lat1, double lon1, double lat2, double lon2) {
        double latDelta = Math.toRadians(lat2 - lat1);
        double lonDelta = Math.toRadians(lon2 - lon1);

        double a = Math.pow(Math.sin(latDelta / 2), 2) + Math.pow(Math.sin(lonDelta / 2), 2)
                * Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2));
        // Example: two points one degree of latitude apart give a of about 7.6e-5 and a distance
        // of about 111,195 m.
        return 2 * Math.asin(Math.sqrt(a)) * EARTH_RADIUS_KM * KM_TO_METER;
    }
}
