/*
 * Koin singleton factory whose four dependencies are resolved by type with no qualifier.
 * AuthorizationService and AuthStateStore are themselves root-scope singletons, so the manager
 * holds the same instances that every other consumer of those types receives.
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

import net.openid.appauth.AuthorizationService;

/**
 * Builds DktLoginManager from dependencies in the same scope; AuthStateStore comes from the data
 * module, which must also be loaded.
 */
public final class AuthServiceFactory extends Lambda<DktLoginManager> implements Function2<Scope, ParametersHolder, DktLoginManager> {
    /**
     * Stateless instance referenced by the auth module's DktLoginManager definition.
     */
    public static final AuthServiceFactory INSTANCE = new AuthServiceFactory();

    public AuthServiceFactory() {
        super(2);
    }

    @Override
    public final DktLoginManager invoke(Scope scope, ParametersHolder parameters) {
        // Resolving AuthorizationService here runs AppAuthServiceFactory on first use. If any of
        // the four types has no definition, scope.get throws and no manager is created.
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(parameters, "it");
        // Context comes from androidContext and the identity client (LoginRepository) from the
        // login module.
        return new DktLoginManager((Context) scope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null), (AuthStateStore) scope.get(Reflection.getOrCreateKotlinClass(AuthStateStore.class), null, null), (LoginRepository) scope.get(Reflection.getOrCreateKotlinClass(LoginRepository.class), null, null), (AuthorizationService) scope.get(Reflection.getOrCreateKotlinClass(AuthorizationService.class), null, null));
    }
}
