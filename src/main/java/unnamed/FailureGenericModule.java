/*
 * AuthResponse is the type FailureGenericFragmentInjector assigns to the fragment's viewModel
 * field.
 */
package unnamed;

/**
 * Provides the objects of its screen, each call a new one.
 */
public final class FailureGenericModule {

    public AuthResponse provideAuthResponse() {
        return new AuthResponse();
    }
}
