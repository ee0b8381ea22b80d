package unnamed;

/**
 * Module the application hands to {@link ComponentBuilder}; it provides nothing of its own.
 */
public final class ConnectivityModule {
}
