/*
 * A one-slot holder that grows into a list: addToList keeps null, one bare item, or an ArrayList,
 * and the identity methods pass values through unchanged.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import java.util.ArrayList;

public final class InlineList<E> {
    public static <E> Object identity(Object arg) {
        return arg;
    }

    /**
     * Bit 1 of mask replaces arg with null.
     */
    public static Object identityWithDefaults(Object arg, int mask, DefaultConstructorMarker marker) {
        return identity((mask & 1) != 0 ? null : arg);
    }

    /**
     * Null gives item alone. An ArrayList is appended in place. Any other single value becomes a
     * new list of bean, item.
     */
    public static final Object addToList(Object bean, Object item) {
        Object result;
        // null plus a gives a; a plus b gives a new [a, b]; [a, b] plus c adds c to that same
        // list. A lone item that is itself an ArrayList is appended to, not wrapped.
        if (bean == null) {
            result = identity(item);
        } else if (bean instanceof ArrayList) {
            ((ArrayList) bean).add(item);
            result = identity(bean);
        } else {
            ArrayList list = new ArrayList(4);
            list.add(bean);
            list.add(item);
            result = identity(list);
        }

        return result;
    }
}
