/*
 * Only the value varies per card; the key is fixed in the constructor.
 */
package unnamed;

/**
 * The type of a dashboard card, sent with the card's analytics events under the key type.
 */
public final class AnalyticsParams extends AnalyticsParam {

    public AnalyticsParams(String type) {
        super("type", type);
    }
}
