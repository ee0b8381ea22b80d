/*
 * Keeps decoders grouped under string keys and answers lookups by input and output class. keys
 * fixes the search order, so find and findOutputTypes return matches key by key in that order and,
 * within a key, in registration order. Every registry method is synchronized, so calls through
 * them do not interleave.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ConverterRegistry {

    /**
     * Key order is lookup priority; a key can sit here with no handler list after reorderKeys.
     */
    public final List<String> keys = new ArrayList<>();
    public final Map<String, List<Registration<?, ?>>> handlers = new HashMap<>();

    /**
     * Appends without checking for duplicates, so registering the same decoder twice makes find
     * return it twice.
     */
    public synchronized <T, R> void register(
            String key,
            ResourceDecoder<T, R> decoder,
            Class<T> inputClass,
            Class<R> outputClass) {
        getOrCreateList(key).add(new Registration<>(inputClass, outputClass, decoder));
    }

    public synchronized <T, R> List<ResourceDecoder<T, R>> find(
            Class<T> inputClass, Class<R> outputClass) {
        List<ResourceDecoder<T, R>> result = new ArrayList<>();

        for (String key : keys) {
            List<Registration<?, ?>> fetched = handlers.get(key);

            // Skips keys added by reorderKeys that never received a registration.
            if (fetched == null) {
                continue;
            }

            for (Registration<?, ?> registration : fetched) {
                if (registration.accepts(inputClass, outputClass)) {
                    result.add((ResourceDecoder<T, R>) registration.converter);
                }
            }
        }
        return result;
    }

    public final synchronized List<Registration<?, ?>> getOrCreateList(String key) {
        if (!keys.contains(key)) {
            keys.add(key);
        }
        List<Registration<?, ?>> handlerList = handlers.get(key);

        if (handlerList == null) {
            handlerList = new ArrayList<>();
            handlers.put(key, handlerList);
        }
        return handlerList;
    }

    public synchronized <T, R> List<Class<R>> findOutputTypes(
            Class<T> fromClass, Class<R> toClass) {
        List<Class<R>> result = new ArrayList<>();
        for (String key : keys) {
            List<Registration<?, ?>> fetched = handlers.get(key);
            if (fetched == null) {
                continue;
            }
            for (Registration<?, ?> registration : fetched) {
                // An output class is listed once even when several decoders, under any keys,
                // produce it.
                if (registration.accepts(fromClass, toClass)
                        && !result.contains((Class<R>) registration.outputType)) {
                    result.add((Class<R>) registration.outputType);
                }
            }
        }
        return result;
    }

    /**
     * Listed keys come first in the given order, then previously known keys not listed keep their
     * old order; for example keys [a, b, c] reordered with [c, x] become [c, x, a, b].
     */
    public synchronized void reorderKeys(List<String> keys) {
        List<String> previousKeys = new ArrayList<>(this.keys);
        this.keys.clear();
        for (String key : keys) {
            this.keys.add(key);
        }
        for (String key : previousKeys) {
            if (!keys.contains(key)) {
                this.keys.add(key);
            }
        }
    }

    public static class Registration<T, R> {

        public final Class<T> inputType;

        public final Class<R> outputType;

        public final ResourceDecoder<T, R> converter;

        public Registration(
                Class<T> inputType, Class<R> outputType, ResourceDecoder<T, R> converter) {
            this.inputType = inputType;
            this.outputType = outputType;
            this.converter = converter;
        }

        /**
         * Matches when the stored input type accepts the requested input and the requested output
         * accepts the stored output; a registration from Object to String matches a request from
         * Integer to CharSequence.
         */
        public boolean accepts(Class<?> fromClass, Class<?> toClass) {
            return inputType.isAssignableFrom(fromClass) && toClass.isAssignableFrom(outputType);
        }
    }
}
