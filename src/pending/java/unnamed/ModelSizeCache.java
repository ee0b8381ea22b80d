/*
 * Caches values keyed by a model plus a width and height, and reuses key objects from a shared
 * pool. get borrows a pooled key only for the lookup and returns it to the pool at once. put hands
 * a pooled key to the bounded cache, and the eviction hook recycles it when its entry is dropped.
 */
package unnamed;

import java.util.Queue;

public class ModelSizeCache<A, B> {

    public final BoundedCache<CacheKey<A>, B> cache;

    public ModelSizeCache(long j) {
        this.cache = new BoundedCache<CacheKey<A>, B>(j) {
            @Override
            public void onItemEvicted(CacheKey<A> cacheKey, B value) {
                // Evicted keys go back to the pool, so a later obtain can reuse them.
                cacheKey.recycle();
            }
        };
    }

    public B get(A model, int width, int height) {
        CacheKey<A> obtain = CacheKey.obtain(model, width, height);
        B value = this.cache.get(obtain);
        // The key was needed only for the lookup, so it is recycled straight away.
        obtain.recycle();
        return value;
    }

    public void put(A model, int width, int height, B byteBuffer) {
        // This key stays with the cache until eviction recycles it.
        this.cache.put(CacheKey.obtain(model, width, height), byteBuffer);
    }

    public static final class CacheKey<A> {

        public static final Queue<CacheKey<?>> keyPool = PoolUtils.createQueue(0);
        public int height;
        public A model;
        public int width;

        public static <A> CacheKey<A> obtain(A model, int width, int height) {
            CacheKey<A> keyVar;
            synchronized (keyPool) {
                // An empty pool yields null, and a new key is built below.
                keyVar = (CacheKey<A>) keyPool.poll();
            }
            if (keyVar == null) {
                keyVar = new CacheKey<>();
            }
            keyVar.setValues(model, width, height);
            return keyVar;
        }

        public final void setValues(A a, int width, int height) {
            this.model = a;
            this.width = width;
            this.height = height;
        }

        public void recycle() {
            synchronized (keyPool) {
                keyPool.offer(this);
            }
        }

        @Override
        public boolean equals(Object obj) {
            if (!(obj instanceof CacheKey)) {
                return false;
            }
            CacheKey keyVar = (CacheKey) obj;
            // The dimensions are compared first, so model equals runs only when both sizes match.
            return this.width == keyVar.width && this.height == keyVar.height && this.model.equals(keyVar.model);
        }

        @Override
        public int hashCode() {
            // For example, height 2 and width 3 give (2*31+3)*31 = 2015, and the model's hash is
            // added to that.
            return (((this.height * 31) + this.width) * 31) + this.model.hashCode();
        }
    }
}
