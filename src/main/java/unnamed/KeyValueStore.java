/*
 * Generic map-like store contract: single and bulk puts, lookup, removal, clearing and snapshots.
 */
package unnamed;

import java.util.Map;

public interface KeyValueStore<K, V> {
    void clear();

    V get(K t);

    void remove(K t);

    Map<? extends K, V> snapshot();

    void putAll(Map<? extends K, ? extends V> map);

    void put(K t, V v);
}
