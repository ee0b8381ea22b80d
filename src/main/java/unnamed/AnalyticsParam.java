/*
 * Immutable key and value pair for one event parameter. Both are stored as given, null included,
 * and read back through the getters.
 */
package unnamed;

/**
 * One parameter of an analytics event: a key and its value as sent to Firebase Analytics.
 */
public class AnalyticsParam {
    public final String key;
    public final String value;

    public AnalyticsParam(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
