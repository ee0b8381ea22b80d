package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Listing based provider resolver using class compatibility checks.
 */
public class TypeProviderRegistry {

    public static final class Entry2<T> {
        public final Class<T> type;
        public final EncodeStrategyProvider<T> provider;

        public Entry2(Class<T> type, EncodeStrategyProvider<T> provider) {
            this.type = type;
            this.provider = provider;
        }

        /**
         * Check if this entry accepts the specified type.
         * @param c the type to check.
         * @return true if the specified type is assignment compatible with this entry's type, false otherwise.
         */
        public boolean accepts(final Class<?> c) {
            // The check runs in this direction: an entry for Number accepts Integer, but an entry
            // for Integer does not accept Number.
            return type.isAssignableFrom(c);
        }
    }

    public final List<Entry2<?>> entries = new ArrayList<>();

    /**
     * Append a new entry.
     * @param dataClass the data type.
     * @param encodeProvider the provider for the data type.
     * @param <T> the data type.
     */
    public synchronized <T> void register(final Class<T> dataClass,
                                          final EncodeStrategyProvider<T> encodeProvider) {
        // Duplicate types are not rejected. A later entry for an already registered type is never
        // returned by find, because the earlier one matches first.
        entries.add(new Entry2<T>(dataClass, encodeProvider));
    }

    /**
     * Search for the provider of the first entry that accepts the specified type.
     * @param targetClass the type to look up.
     * @return the provider or null if no match.
     * @param <Z> the data type.
     */
    @SuppressWarnings("unchecked")
    public synchronized <Z> EncodeStrategyProvider<Z> find(final Class<Z> targetClass) {
        // Entries are scanned in registration order and the first whose type is the same as or a
        // supertype of targetClass wins. A more specific type must be registered before a broader
        // one, or the broader entry will shadow it.
        for (int size = entries.size(), i = 0; i < size; i++) {
            Entry2<?> entry = entries.get(i);
            if (entry.accepts(targetClass)) {
                // This cast is unchecked: a provider registered for a supertype is returned typed
                // as the requested subtype.
                return (EncodeStrategyProvider<Z>) entry.provider;
            }
        }
        return null;
    }
}
