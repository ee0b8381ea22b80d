package unnamed;

/**
 * A yes/no parameter of an analytics event, sent as "true" or "false".
 */
public final class BooleanAnalyticsProperty extends AnalyticsParam {
    public BooleanAnalyticsProperty(String key, boolean value) {
        super(key, String.valueOf(value));
    }
}
