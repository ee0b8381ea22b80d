package unnamed;

/**
 * An analytics parameter holding a yes/no answer, sent as "true" or "false".
 */
public final class BooleanAnalyticsParam extends AnalyticsParam {
    public BooleanAnalyticsParam(String key, boolean value) {
        super(key, String.valueOf(value));
    }
}
