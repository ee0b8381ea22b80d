/*
 * Each call returns a new AuthInterceptor; the module holds no state.
 */
package unnamed;

/**
 * Provides the interceptor that signs the app's HTTP calls with the login session.
 */
public final class AuthModule {

    public AuthInterceptor provideAuthInterceptor() {
        return new AuthInterceptor();
    }
}
