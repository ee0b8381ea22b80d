/*
 * Fills NotificationBridge's context and permissionChecker fields from providers; injectMembers
 * sets the context first, then permissionChecker, which is typed as an AccountProvider. The static
 * setters can also be called one at a time.
 */
package unnamed;

import android.content.Context;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class NotificationBridgeInjector implements MembersInjector<NotificationBridge> {
    private final Provider<Context> contextProvider;
    private final Provider<AccountProvider> permissionCheckerProvider;

    public NotificationBridgeInjector(
            Provider<Context> contextProvider,
            Provider<AccountProvider> permissionCheckerProvider) {
        this.contextProvider = contextProvider;
        this.permissionCheckerProvider = permissionCheckerProvider;
    }

    @Override
    public void injectMembers(NotificationBridge instance) {
        // Each call pulls new values from both providers, replacing any set before.
        injectContext(instance, contextProvider.get());
        injectPermissionChecker(instance, permissionCheckerProvider.get());
    }

    public static void injectContext(NotificationBridge instance, Context context) {
        instance.context = context;
    }

    public static void injectPermissionChecker(NotificationBridge instance, AccountProvider permissionChecker) {
        instance.permissionChecker = permissionChecker;
    }
}
