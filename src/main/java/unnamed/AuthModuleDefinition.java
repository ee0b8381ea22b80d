/*
 * Module body that registers four root-scope singletons, each in the same steps. A BeanDefinition
 * carries the type, the optional qualifier and the factory, and is wrapped in a
 * SingleInstanceFactory. That factory is indexed under its primary type and queued for eager
 * creation only when the module has createdAtStart set. Because every definition is a singleton,
 * each produces one shared instance per Koin container, built on first request unless it is
 * created eagerly.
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

import org.koin.core.definition.Kind;

import net.openid.appauth.AuthorizationService;

/**
 * Registers the login singletons: DktLoginManager, AuthorizationService, the tracker (HttpLogBuffer) and a named
 * captcha bypass holder.
 */
public final class AuthModuleDefinition extends Lambda<Unit> implements Function1<Module, Unit> {
    /**
     * Stateless instance passed to the module DSL by KoinModules.
     */
    public static final AuthModuleDefinition INSTANCE = new AuthModuleDefinition();

    public AuthModuleDefinition() {
        super(1);
    }

    public final void defineModule(Module module) {
        Intrinsics.checkNotNullParameter(module, "$this$module");
        AuthServiceFactory authServiceFactory = AuthServiceFactory.INSTANCE;
        ScopeRegistry.Companion companion = ScopeRegistry.Companion;
        StringQualifier rootQualifier = companion.getRootScopeQualifier();
        Kind kind = Kind.Singleton;
        // No secondary types are bound, so this instance is found only by asking for
        // DktLoginManager itself.
        BeanDefinition definition = new BeanDefinition<>(rootQualifier, Reflection.getOrCreateKotlinClass(DktLoginManager.class), null, authServiceFactory, kind, CollectionsKt.emptyList());
        SingleInstanceFactory factory = new SingleInstanceFactory<>(definition);
        // Indexing under the type, qualifier and root scope is what lets plain scope.get lookups,
        // such as those in AuthServiceFactory, find this factory.
        module.indexPrimaryType(factory);
        // When the module is built through KoinModules, which passes createdAtStart false, this
        // branch is skipped and the instance waits for its first lookup.
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(factory);
        }
        // The KoinDefinition wrapper is created and dropped; the registration already happened
        // through indexPrimaryType.
        new KoinDefinition<>(module, factory);
        AppAuthServiceFactory appAuthServiceFactory = AppAuthServiceFactory.INSTANCE;
        // Registering this after DktLoginManager does not block resolution, because
        // AuthServiceFactory looks this type up only when its own instance is first built.
        BeanDefinition definition2 = new BeanDefinition<>(companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(AuthorizationService.class), null, appAuthServiceFactory, kind, CollectionsKt.emptyList());
        SingleInstanceFactory factory2 = new SingleInstanceFactory<>(definition2);
        module.indexPrimaryType(factory2);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(factory2);
        }
        new KoinDefinition<>(module, factory2);
        TrackerFactory trackerFactory = TrackerFactory.INSTANCE;
        BeanDefinition definition3 = new BeanDefinition<>(companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(HttpLogBuffer.class), null, trackerFactory, kind, CollectionsKt.emptyList());
        SingleInstanceFactory factory3 = new SingleInstanceFactory<>(definition3);
        module.indexPrimaryType(factory3);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(factory3);
        }
        new KoinDefinition<>(module, factory3);
        // Registered under the named qualifier loginBypassCaptcha, so a lookup must pass the same
        // qualifier; a plain ValueContainer lookup does not match this entry.
        BeanDefinition definition4 = new BeanDefinition<>(companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(ValueContainer.class), QualifierKt.named("loginBypassCaptcha"), LoginBypassCaptchaFactory.INSTANCE, kind, CollectionsKt.emptyList());
        SingleInstanceFactory factory4 = new SingleInstanceFactory<>(definition4);
        module.indexPrimaryType(factory4);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(factory4);
        }
        new KoinDefinition<>(module, factory4);
    }

    @Override
    public Unit invoke(Module module) {
        // Function1 entry point used by the module DSL; it only delegates and returns Unit.
        defineModule(module);
        return Unit.INSTANCE;
    }
}
