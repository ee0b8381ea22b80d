package unnamed;

/**
 * Looks up a value by key, returning defaultValue when none is found.
 */
public interface ValueProvider {
    Object getValue(String key, Object defaultValue);
}
