/*
 * A single analytics parameter with a fixed key and a value supplied by the caller.
 */
package unnamed;

/**
 * The dashboard card an analytics event is about, sent under the key card.
 */
public final class EventParams extends AnalyticsParam {
    public EventParams(String card) {
        super("card", card);
    }
}
