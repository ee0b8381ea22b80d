/*
 * Hands its key and text value unchanged to AnalyticsParam and adds nothing else.
 */
package unnamed;

/**
 * An analytics parameter holding a text value, sent as is.
 */
public final class StringAnalyticsParam extends AnalyticsParam {
    public StringAnalyticsParam(String key, String value) {
        super(key, value);
    }
}
