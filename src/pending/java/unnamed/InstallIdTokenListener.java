/*
 * Listener that completes completionSource with the entry's d() value when any of l(), k() or i()
 * is true, and then reports true.
 */
package unnamed;

public class InstallIdTokenListener implements InstallationStateListener {

    public final CompletionSource<String> completionSource;

    public InstallIdTokenListener(CompletionSource<String> completionSource) {
        this.completionSource = completionSource;
    }

    @Override
    public boolean onException(Exception e) {
        // Exceptions are not handled here; returning false leaves completionSource untouched.
        return false;
    }

    @Override
    public boolean onStateReached(com.google.firebase.installations.local.PersistedInstallationEntry tokenResult) {
        if (tokenResult.l() || tokenResult.k() || tokenResult.i()) {
            completionSource.complete(tokenResult.d());
            return true;
        }
        return false;
    }
}
