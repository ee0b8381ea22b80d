/*
 * Provides two marker objects built from NamedSymbol, plus unwrap, which returns the node inside a
 * RemovedMarker when present and otherwise casts its argument to LinkedNode.
 */
package unnamed;

public final class Sentinels {

    public static final Object conditionFalse = new NamedSymbol("CONDITION_FALSE");
    public static final Object listEmpty = new NamedSymbol("LIST_EMPTY");

    public static final Object getConditionFalse() {
        return conditionFalse;
    }

    /**
     * A null argument returns null because casting null succeeds; a RemovedMarker whose node is
     * null falls through to the cast.
     */
    public static final LinkedNode unwrap(Object x) {
        RemovedMarker removed = x instanceof RemovedMarker ? (RemovedMarker) x : null;
        if (removed != null) {
            LinkedNode node = removed.node;
            if (node != null) {
                return node;
            }
        }
        return (LinkedNode) x;
    }
}
