/*
 * Lets the parent StringUriMap compute hashCode once and reuses that value; every mutating
 * override shown clears the cache before delegating, so the next hashCode call recomputes.
 */
package unnamed;

/**
 * Map that caches its hash code and resets the cache on every modification.
 */
public final class HashCachingMap<K, V> extends StringUriMap<K, V> {

    public int cachedHashCode;

    @Override
    public void clear() {
        this.cachedHashCode = 0;
        super.clear();
    }

    @Override
    public int hashCode() {
        // Zero is also the empty-cache marker, so a map whose computed hash is 0 recomputes on
        // every call.
        if (this.cachedHashCode == 0) {
            this.cachedHashCode = super.hashCode();
        }
        return this.cachedHashCode;
    }

    @Override
    public void putAll(MapLike<? extends K, ? extends V> map) {
        // Clearing before delegating means that even if putAll throws partway, hashCode cannot
        // return a stale value.
        this.cachedHashCode = 0;
        super.putAll(map);
    }

    @Override
    public V removeAt(int index) {
        this.cachedHashCode = 0;
        return super.removeAt(index);
    }

    @Override
    public V replaceAt(int index, V newValue) {
        this.cachedHashCode = 0;
        return super.replaceAt(index, newValue);
    }

    @Override
    public V put(K key, V value) {
        this.cachedHashCode = 0;
        return super.put(key, value);
    }
}
