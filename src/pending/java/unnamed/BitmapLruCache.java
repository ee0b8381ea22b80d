/*
 * In-memory bitmap cache on Android's LruCache, with its size budget counted in bytes. Each entry
 * stores the byte count measured when it is inserted, and sizeOf reports that count. Eviction
 * therefore drops the least recently used bitmaps until their total fits maxSize.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.LruCache;

import com.squareup.picasso.Utils;

public final class BitmapLruCache implements ImageCache {
    public final LruCache<String, CacheEntry> cache;

    public BitmapLruCache(Context context) {
        // Picasso's helper derives the byte budget from the device's memory.
        this(Utils.calculateMemoryCacheSize(context));
    }

    @Override
    public int maxSize() {
        return this.cache.maxSize();
    }

    @Override
    public void set(String key, Bitmap bitmap) {
        if (key == null || bitmap == null) {
            throw new NullPointerException("key == null || bitmap == null");
        }
        int byteCount = Utils.getBitmapBytes(bitmap);
        // A bitmap larger than the whole budget is not stored, and any older entry under the same
        // key is dropped so get no longer returns a stale image. With maxSize 1000, a 1200-byte
        // bitmap takes this branch.
        if (byteCount > maxSize()) {
            this.cache.remove(key);
        } else {
            this.cache.put(key, new CacheEntry(bitmap, byteCount));
        }
    }

    @Override
    public Bitmap get(String key) {
        CacheEntry cacheEntry = this.cache.get(key);
        if (cacheEntry != null) {
            return cacheEntry.bitmap;
        }
        return null;
    }

    @Override
    public int size() {
        return this.cache.size();
    }

    public BitmapLruCache(int maxSize) {
        this.cache = new LruCache<String, CacheEntry>(maxSize) {
            @Override
            public int sizeOf(String key, CacheEntry cacheEntry) {
                // Returns the count saved at insert time, so an entry's size stays the same
                // between put and eviction.
                return cacheEntry.byteCount;
            }
        };
    }

    public static final class CacheEntry {
        public final Bitmap bitmap;
        public final int byteCount;

        public CacheEntry(Bitmap bitmap, int byteCount) {
            this.bitmap = bitmap;
            this.byteCount = byteCount;
        }
    }
}
