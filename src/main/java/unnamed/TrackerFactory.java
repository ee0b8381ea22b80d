/*
 * Koin singleton factory for HttpLogBuffer that uses nothing from the scope or the parameters.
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

/**
 * Creates the single login tracker (HttpLogBuffer); its settings are applied later when tracking is started.
 */
public final class TrackerFactory extends Lambda<HttpLogBuffer> implements Function2<Scope, ParametersHolder, HttpLogBuffer> {
    /**
     * Stateless instance referenced by the auth module's HttpLogBuffer definition.
     */
    public static final TrackerFactory INSTANCE = new TrackerFactory();

    public TrackerFactory() {
        super(2);
    }

    @Override
    public final HttpLogBuffer invoke(Scope scope, ParametersHolder parameters) {
        // Both arguments must still be non-null, although neither one is used to build the buffer.
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(parameters, "it");
        // There is one buffer per Koin container, so every consumer that resolves HttpLogBuffer
        // shares this instance and whatever state it holds.
        return new HttpLogBuffer();
    }
}
