package dec.geo.sdk.businesslayer.data;

/**
 * Interface for data classes that represent data of an automatic measurement
 */
public interface IAutomaticMeasure {

    Integer getTotalDuration();

    /**
     * May return null, since the type is Integer.
     */
    Integer getStopWatch();

    void setStopWatch(int stopWatch);
}
