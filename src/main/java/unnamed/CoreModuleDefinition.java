/*
 * Module body for the data module. It registers AuthStateStore as a root-scope singleton backed by
 * CoreFactory, with the same definition, indexing and optional eager-creation steps the auth
 * module uses.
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

public final class CoreModuleDefinition extends Lambda<Unit> implements Function1<Module, Unit> {
    public static final CoreModuleDefinition INSTANCE = new CoreModuleDefinition();

    public CoreModuleDefinition() {
        super(1);
    }

    public final void defineModule(Module module) {
        Intrinsics.checkNotNullParameter(module, "$this$module");
        CoreFactory coreFactory = CoreFactory.INSTANCE;
        // There is no qualifier and no secondary type, so the store is found only by a plain
        // AuthStateStore lookup.
        BeanDefinition definition = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(AuthStateStore.class), null, coreFactory, Kind.Singleton, CollectionsKt.emptyList());
        SingleInstanceFactory factory = new SingleInstanceFactory<>(definition);
        module.indexPrimaryType(factory);
        // This is skipped for the module built in KoinModules, which passes createdAtStart false;
        // the store is then created on its first lookup.
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(factory);
        }
        new KoinDefinition<>(module, factory);
    }

    @Override
    public Unit invoke(Module module) {
        // Called by the module DSL with the new module; it delegates and returns Unit.
        defineModule(module);
        return Unit.INSTANCE;
    }
}
