package dec.geo.sdk.businesslayer.data;

/**
 * Implemented by data classes that can provide an activity ID.
 */
public interface HeaderIdentifier {

    /**
     * May return null, since the type is Integer.
     */
    Integer getActivityID();
}
