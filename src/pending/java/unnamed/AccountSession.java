/*
 * A process-wide singleton that supplies one SessionState: a DefaultSessionState built in the
 * constructor and memoized. Static shortcuts forward logout and the sign-in, pending-sync and
 * consent checks to it.
 */
package unnamed;

public final class AccountSession implements Provider<SessionState> {
    public static final AccountSession INSTANCE = new AccountSession();
    public final Provider<SessionState> delegate;

    public AccountSession() {
        Provider instanceProvider = Providers.ofInstance(new DefaultSessionState());
        delegate = Providers.memoize(instanceProvider);
    }

    /**
     * Always reports true, because nothing from the session's logout is passed back.
     */
    public static boolean logout() {
        INSTANCE.get().logout();
        return true;
    }

    public static boolean isSignedIn() {
        return INSTANCE.get().isSignedIn();
    }

    public static boolean hasPendingSync() {
        return INSTANCE.get().hasPendingSync();
    }

    public static boolean hasConsent() {
        return INSTANCE.get().hasConsent();
    }

    @Override
    public final SessionState get() {
        return delegate.get();
    }
}
