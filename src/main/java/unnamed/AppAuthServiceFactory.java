/*
 * Koin singleton factory that builds the AppAuth AuthorizationService and pins it to one installed
 * browser when a suitable one exists. It first looks for a browser that the Chrome Custom Tab
 * version matcher accepts. Failing that, it takes any browser that supports custom tabs, and with
 * neither it keeps AppAuth's default browser matching. The same scope supplies the Context for
 * both the browser scan and the service.
 */
package unnamed;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import net.openid.appauth.AppAuthConfiguration;
import net.openid.appauth.browser.BrowserDescriptor;
import net.openid.appauth.browser.BrowserSelector;
import net.openid.appauth.browser.ExactBrowserMatcher;
import net.openid.appauth.browser.VersionedBrowserMatcher;

import org.koin.android.ext.koin.ModuleExtKt;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.KoinDefinition;
import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.module.Module;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.QualifierKt;
import org.koin.core.qualifier.StringQualifier;
import org.koin.core.registry.ScopeRegistry;
import org.koin.core.scope.Scope;
import org.koin.dsl.ModuleDSLKt;

import android.content.Context;

import java.util.Iterator;

import net.openid.appauth.AuthorizationService;

public final class AppAuthServiceFactory extends Lambda<AuthorizationService> implements Function2<Scope, ParametersHolder, AuthorizationService> {
    /**
     * Stateless instance handed to the auth module's AuthorizationService definition.
     */
    public static final AppAuthServiceFactory INSTANCE = new AppAuthServiceFactory();

    public AppAuthServiceFactory() {
        super(2);
    }

    @Override
    public final AuthorizationService invoke(Scope scope, ParametersHolder parameters) {
        BrowserDescriptor matchingBrowser;
        // Koin calls this with the resolving scope as receiver and the injection parameters; the
        // parameters are ignored, and a null for either argument fails here.
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(parameters, "it");
        Iterable browsers = BrowserSelector.getAllBrowsers((Context) scope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null));
        Intrinsics.checkNotNullExpressionValue(browsers, "getAllBrowsers(...)");
        Iterator iterator = browsers.iterator();
        // First pass stops at the first browser the Chrome Custom Tab matcher accepts; if the loop
        // runs out, matchingBrowser ends as null.
        while (true) {
            if (!iterator.hasNext()) {
                matchingBrowser = null;
                break;
            }
            matchingBrowser = (BrowserDescriptor) iterator.next();
            if (VersionedBrowserMatcher.CHROME_CUSTOM_TAB.matches(matchingBrowser)) {
                break;
            }
        }
        BrowserDescriptor selectedBrowser = matchingBrowser;
        // The second pass runs only when nothing matched and takes the first browser whose
        // useCustomTab flag is true. With browser A (custom tabs, rejected by the matcher) and
        // browser B (no custom tabs), A is chosen; if neither supports custom tabs, the result
        // stays null.
        if (selectedBrowser == null) {
            Object candidate;
            Iterator iterator2 = browsers.iterator();
            while (true) {
                if (iterator2.hasNext()) {
                    candidate = iterator2.next();
                    Boolean useCustomTab = ((BrowserDescriptor) candidate).useCustomTab;
                    // A null useCustomTab on any browser scanned here throws instead of counting
                    // as false.
                    Intrinsics.checkNotNullExpressionValue(useCustomTab, "useCustomTab");
                    if (useCustomTab.booleanValue()) {
                        break;
                    }
                } else {
                    candidate = null;
                    break;
                }
            }
            selectedBrowser = (BrowserDescriptor) candidate;
        }
        Context context = (Context) scope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null);
        AppAuthConfiguration.Builder builder = new AppAuthConfiguration.Builder();
        // With no selected browser no matcher is set, so the builder's default applies.
        if (selectedBrowser != null) {
            builder.setBrowserMatcher(new ExactBrowserMatcher(selectedBrowser));
        }
        return new AuthorizationService(context, builder.build());
    }
}
