/*
 * Keeps an index from key to node in a HashMap on top of BaseCache. Inserts never overwrite, and
 * removals go through BaseCache before the index.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class CachedMap<K, V> extends BaseCache<K, V> {

    public final HashMap<K, Node<K, V>> map = new HashMap<>();

    @Override
    public Node<K, V> getNode(K key) {
        return this.map.get(key);
    }

    public boolean contains(K k) {
        return map.containsKey(k);
    }

    /**
     * Inserts only when the key is absent. An existing key keeps its old value, which is returned;
     * a new key gets a node from createNode, and the method returns null.
     */
    @Override
    public V put(K key, V value) {

        Node<K, V> node = getNode(key);

        if (node != null) {
            return node.value;
        }

        this.map.put(key, createNode(key, value));

        return null;
    }

    @Override
    public V remove(K key) {
        // BaseCache goes first, then the key is dropped from the index, and the value BaseCache
        // reported is returned.
        V value = super.remove(key);

        map.remove(key);

        return value;
    }

    /**
     * Returns null for absent keys instead of failing on a missing node.
     */
    public Map.Entry<K, V> getEntry(K key) {
        if (contains(key)) {
            return map.get(key).entry;
        } else {
            return null;
        }
    }
}
