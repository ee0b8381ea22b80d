/*
 * A GPS data record whose text form reports only its altitude.
 */
package dec.geo.sdk.businesslayer.data.dataframe;

public class AltimeterData extends GpsData{

    @Override
    public String toString() {
        return "AltimeterData{" +
                "altitude=" + altitude +
                '}';
    }
}
