/*
 * Returns the request's value after a non-null check.
 */
package unnamed;

public final class ResponseFactory implements ClientSupplier<AuthResponse> {
    public static AuthResponse provide(TokenRequest data) {
        return ClientPreconditions.checkNotNull(data.getValue());
    }
}
