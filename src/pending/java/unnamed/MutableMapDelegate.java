/*
 * Lets an object act as a mutable Map by routing writes and single-key reads through its own
 * readValue, writeValue, deleteValue, writeAll and clearAll, while membership, size and the
 * collection views query the map returned by getMap. MapDelegateDefaults holds these routes as
 * static helpers taking the delegate as first argument.
 */
package unnamed;

import kotlin.jvm.internal.TypeIntrinsics;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.Intrinsics;
import java.util.Collection;
import java.util.Map;
import java.util.Set;

public interface MutableMapDelegate<K, V> extends Map<K, V>, zz6<Object, Map<K, V>>, ib4<K, V>, ha4 {

    // Static default implementations of the map operations.
    final class MapDelegateDefaults {

        /**
         * Property-delegate read: returns the delegate object itself, so the property's value is
         * this map; thisRef is not used.
         */
        public static <K, V> Map<K, V> getValueDelegate(MutableMapDelegate<K, V> delegate, Object thisRef, KProperty<?> property) {
            Intrinsics.checkNotNullParameter(property, "property");
            return delegate;
        }

        public static <K, V> void putAllDefault(MutableMapDelegate<K, V> delegate, Map<? extends K, ? extends V> from) {
            Intrinsics.checkNotNullParameter(from, "from");
            delegate.writeAll(from);
        }

        /**
         * The old value is read before deletion so it can be returned as Map.remove requires; a
         * missing key gives whatever readValue returns for it.
         */
        public static <K, V> V removeDefault(MutableMapDelegate<K, V> delegate, K key) {
            V result = delegate.readValue(key);
            delegate.deleteValue(key);
            return result;
        }

        /**
         * The same read-then-write order lets put return the previous value; reversing it would
         * return the new value instead.
         */
        public static <K, V> V putDefault(MutableMapDelegate<K, V> delegate, K key, V value) {
            V result = delegate.readValue(key);
            delegate.writeValue(key, value);
            return result;
        }

        public static <K, V> void clearMap(MutableMapDelegate<K, V> delegate) {
            delegate.clearAll();
        }

        /**
         * Unlike getDefault, membership checks skip readValue and ask the backing map directly.
         */
        public static <K, V> boolean containsKeyDefault(MutableMapDelegate<K, V> delegate, K key) {
            return delegate.getMap().containsKey(key);
        }

        public static <K, V> boolean containsValueDefault(MutableMapDelegate<K, V> delegate, V value) {
            return delegate.getMap().containsValue(value);
        }

        public static <K, V> V getDefault(MutableMapDelegate<K, V> delegate, K key) {
            return delegate.readValue(key);
        }

        public static <K, V> Set<Entry<K, V>> entriesDefault(MutableMapDelegate<K, V> delegate) {
            // The entry, key and values views come from the backing map after TypeIntrinsics.r wraps it.
            return TypeIntrinsics.r(delegate.getMap()).entrySet();
        }

        public static <K, V> Set<K> keysDefault(MutableMapDelegate<K, V> delegate) {
            return TypeIntrinsics.r(delegate.getMap()).keySet();
        }

        public static <K, V> int sizeDefault(MutableMapDelegate<K, V> delegate) {
            return delegate.getMap().size();
        }

        public static <K, V> Collection<V> valuesDefault(MutableMapDelegate<K, V> delegate) {
            return TypeIntrinsics.r(delegate.getMap()).values();
        }

        public static <K, V> boolean isEmptyDefault(MutableMapDelegate<K, V> delegate) {
            return delegate.getMap().isEmpty();
        }
    }
}
