/*
 * A size-bounded LinkedHashMap: after each insertion the map asks removeEldestEntry whether to
 * drop its oldest entry, and the view and size overrides route back to the plain LinkedHashMap
 * results.
 */
package unnamed;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * Map that drops its eldest entry once it holds more than maxSize entries.
 *
 */
 public final class LruMap<K, V> extends LinkedHashMap<K, V>{
    public final int maxSize;
    public  Set<Object> keyView() {
        return (Set<Object>) super.keySet();
    }

    public  Set<Map.Entry<Object, Object>> entryView() {
        return (Set<Map.Entry<Object, Object>>) (Set) super.entrySet();
    }

    public  Collection<Object> valueView() {
        return (Collection<Object>) super.values();
    }

    public LruMap(int maxSize){
        this.maxSize = maxSize;
    }

    @Override
    public boolean removeEldestEntry(Map.Entry<K, V> eldest) {
        // The map is built with the default LinkedHashMap ordering, so eldest means first
        // inserted, not least recently read. With maxSize 2, putting a third key makes the size 3,
        // which exceeds 2, so the first key is removed.
        return this.size() > maxSize || super.removeEldestEntry(eldest);
    }

    public  int count() {
        return super.size();
    }

    @Override
    public final Set<Map.Entry<K, V>> entrySet() {
        return (Set<Map.Entry<K, V>>) (Set) entryView();
    }

    @Override
    public final Set<K> keySet() {
        return (Set<K>) keyView();
    }

    @Override
    public final int size() {
        return count();
    }

    @Override
    public final Collection<V> values() {
        return (Collection<V>) valueView();
    }
}
