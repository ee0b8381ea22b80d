/*
 * Builds a cache key for a load by passing all eight arguments unchanged to the CacheKey
 * constructor, without any checks.
 */
package unnamed;

import java.util.Map;

public class EngineKeyFactory {

    public CacheKey buildKey(Object model, Key signature, int width, int height,
            Map<Class<?>, ResourceTransform<?>> transformations, Class<?> resourceClass, Class<?> transcodeClass,
            LoadOptions options) {
        return new CacheKey(model, signature, width, height, transformations, resourceClass, transcodeClass, options);
    }
}
