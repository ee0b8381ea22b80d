package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import android.content.Context;

import java.util.Iterator;

import net.openid.appauth.AuthorizationService;

/**
 * Builds the AppAuth service, preferring a browser that matches the default version rule.
 */
public final class AppAuthServiceFactory extends Lambda<AuthorizationService> implements Function2<DependencyScope, InjectionParameters, AuthorizationService> {
    public static final AppAuthServiceFactory INSTANCE = new AppAuthServiceFactory();

    public AppAuthServiceFactory() {
        super(2);
    }

    @Override
    public final AuthorizationService invoke(DependencyScope scope, InjectionParameters parameters) {
        BrowserInfo matchingBrowser;
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(parameters, "it");
        Iterable browsers = CustomTabsBrowsers.getBrowsers((Context) scope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null));
        Intrinsics.checkNotNullExpressionValue(browsers, "getAllBrowsers(...)");
        Iterator iterator = browsers.iterator();
        // First pass: takes the first browser accepted by the default matcher.
        while (true) {
            if (!iterator.hasNext()) {
                matchingBrowser = null;
                break;
            }
            matchingBrowser = (BrowserInfo) iterator.next();
            if (BrowserVersionMatcher.DEFAULT_MATCHER.matches(matchingBrowser)) {
                break;
            }
        }
        BrowserInfo selectedBrowser = matchingBrowser;
        // Second pass: with no match, takes the first browser that supports custom tabs.
        if (selectedBrowser == null) {
            Object candidate;
            Iterator iterator2 = browsers.iterator();
            while (true) {
                if (iterator2.hasNext()) {
                    candidate = iterator2.next();
                    Boolean useCustomTab = ((BrowserInfo) candidate).useCustomTab;
                    // A null useCustomTab flag throws here.
                    Intrinsics.checkNotNullExpressionValue(useCustomTab, "useCustomTab");
                    if (useCustomTab.booleanValue()) {
                        break;
                    }
                } else {
                    candidate = null;
                    break;
                }
            }
            selectedBrowser = (BrowserInfo) candidate;
        }
        Context context = (Context) scope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null);
        AuthConfiguration.Builder builder = new AuthConfiguration.Builder();
        // With no browser chosen, AppAuth's default browser matching is left in place.
        if (selectedBrowser != null) {
            builder.setBrowserMatcher(new ItemMatcher(selectedBrowser));
        }
        return new AuthorizationService(context, builder.build());
    }
}
