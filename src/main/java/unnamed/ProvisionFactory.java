package unnamed;

import javax.inject.Provider;

/**
 * Acts as a dependency provider for a given type of object.
 *
 * @param <T> The type of object the provider provides.
 */
public interface ProvisionFactory<T> extends Provider<T> {}
