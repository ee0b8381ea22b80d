/*
 * Caches Glide LoadPath objects keyed by the triple of data, resource and transcode classes.
 * register stores a path, or the shared emptyDecoder when given null, so callers can tell a known
 * missing path apart from an unregistered triple, which returns null. getDecoder reuses a spare
 * key object through cachedKey. Every map access is synchronized on the map.
 */
package unnamed;

import com.bumptech.glide.load.engine.DecodePath;
import com.bumptech.glide.load.engine.LoadPath;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

public class ResourceDecoderRegistry {

    /**
     * A placeholder path typed on Object, with no decoders and an identity transcoder, stored for
     * triples registered without a path.
     */
    public static final LoadPath<?, ?, ?> emptyDecoder = new LoadPath(Object.class, Object.class, Object.class, Collections.singletonList(new DecodePath(Object.class, Object.class, Object.class, Collections.emptyList(), new IdentityTranscoder(), null)), null);

    public final StringUriMap<ClassTripleKey, LoadPath<?, ?, ?>> decoders = new StringUriMap<>();

    /**
     * Holds at most one spare lookup key for reuse.
     */
    public final AtomicReference<ClassTripleKey> cachedKey = new AtomicReference<>();

    @SuppressWarnings("unchecked")
    public <Data, TResource, Transcode> LoadPath<Data, TResource, Transcode> getDecoder(Class<Data> dataClass, Class<TResource> resourceClass, Class<Transcode> transcodeClass) {
        LoadPath<Data, TResource, Transcode> loadPath;
        ClassTripleKey key = getKey(dataClass, resourceClass, transcodeClass);
        synchronized (decoders) {
            loadPath = (LoadPath) decoders.get(key);
        }
        // The key goes back into the spare slot after the lookup, ready to be changed by the next
        // getKey.
        cachedKey.set(key);
        return loadPath;
    }

    public final ClassTripleKey getKey(Class<?> dataClass, Class<?> resourceClass, Class<?> transcodeClass) {
        // getAndSet(null) gives the spare key to only one caller, and any concurrent caller
        // allocates its own.
        ClassTripleKey andSet = cachedKey.getAndSet(null);
        if (andSet == null) {
            andSet = new ClassTripleKey();
        }
        andSet.set(dataClass, resourceClass, transcodeClass);
        return andSet;
    }

    public boolean isEmptyDecoder(LoadPath<?, ?, ?> loadPath) {
        // True only for the shared placeholder stored by register.
        return emptyDecoder.equals(loadPath);
    }

    @SuppressWarnings("unchecked")
    public void register(Class<?> dataClass, Class<?> resourceClass, Class<?> transcodeClass, LoadPath<?, ?, ?> loadPath) {
        synchronized (decoders) {
            // A new key object is used here because the map keeps it. The reusable lookup key is
            // changed in place on every lookup.
            decoders.put(new ClassTripleKey(dataClass, resourceClass, transcodeClass), loadPath == null ? (LoadPath<?, ?, ?>) emptyDecoder : (LoadPath<?, ?, ?>) loadPath);
        }
    }
}
