/*
 * A fluent builder that adds string and number entries, then builds a Context2.
 */
package unnamed;

public interface TrackingBuilder {
    TrackingBuilder putString(String key, String value);

    TrackingBuilder putNumber(String key, Number value);

    Context2 build();

    void finish();
}
