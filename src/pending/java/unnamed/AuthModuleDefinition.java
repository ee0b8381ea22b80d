package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.Unit;
import org.koin.core.definition.Kind;

import net.openid.appauth.AuthorizationService;

/**
 * Registers the login singletons: LoginManager, AuthorizationService, EventTracker and a named
 * captcha bypass holder.
 */
public final class AuthModuleDefinition extends Lambda<Unit> implements Function1<KoinModule, Unit> {
    public static final AuthModuleDefinition INSTANCE = new AuthModuleDefinition();

    public AuthModuleDefinition() {
        super(1);
    }

    public final void defineModule(KoinModule module) {
        Intrinsics.checkNotNullParameter(module, "$this$module");
        AuthServiceFactory authServiceFactory = AuthServiceFactory.INSTANCE;
        ScopeDefinitions.Companion companion = ScopeDefinitions.Companion;
        NameQualifier rootQualifier = companion.getRootQualifier();
        Kind kind = Kind.Singleton;
        // Every definition goes in the root scope with no secondary types.
        DefinitionSpec definition = new DefinitionSpec<>(rootQualifier, Reflection.getOrCreateKotlinClass(LoginManager.class), null, authServiceFactory, kind, CollectionUtils3.emptyList());
        SingleInstanceFactory factory = new SingleInstanceFactory<>(definition);
        module.addFactory(factory);
        // Eager modules also queue the factory for creation at start; otherwise it is built on
        // first request.
        if (module.isCreatedAtStart()) {
            module.addEagerFactory(factory);
        }
        // The entry is built only for its side effect of tying the factory to the module; the
        // reference is discarded.
        new DefinitionEntry<>(module, factory);
        AppAuthServiceFactory appAuthServiceFactory = AppAuthServiceFactory.INSTANCE;
        DefinitionSpec definition2 = new DefinitionSpec<>(companion.getRootQualifier(), Reflection.getOrCreateKotlinClass(AuthorizationService.class), null, appAuthServiceFactory, kind, CollectionUtils3.emptyList());
        SingleInstanceFactory factory2 = new SingleInstanceFactory<>(definition2);
        module.addFactory(factory2);
        if (module.isCreatedAtStart()) {
            module.addEagerFactory(factory2);
        }
        new DefinitionEntry<>(module, factory2);
        TrackerFactory trackerFactory = TrackerFactory.INSTANCE;
        DefinitionSpec definition3 = new DefinitionSpec<>(companion.getRootQualifier(), Reflection.getOrCreateKotlinClass(EventTracker.class), null, trackerFactory, kind, CollectionUtils3.emptyList());
        SingleInstanceFactory factory3 = new SingleInstanceFactory<>(definition3);
        module.addFactory(factory3);
        if (module.isCreatedAtStart()) {
            module.addEagerFactory(factory3);
        }
        new DefinitionEntry<>(module, factory3);
        // Qualified by name, so lookups must pass the "loginBypassCaptcha" qualifier or they will
        // not find this holder.
        DefinitionSpec definition4 = new DefinitionSpec<>(companion.getRootQualifier(), Reflection.getOrCreateKotlinClass(ValueHolder.class), Qualifiers.named("loginBypassCaptcha"), LoginBypassCaptchaFactory.INSTANCE, kind, CollectionUtils3.emptyList());
        SingleInstanceFactory factory4 = new SingleInstanceFactory<>(definition4);
        module.addFactory(factory4);
        if (module.isCreatedAtStart()) {
            module.addEagerFactory(factory4);
        }
        new DefinitionEntry<>(module, factory4);
    }

    @Override
    public Unit invoke(KoinModule module) {
        defineModule(module);
        return Unit.INSTANCE;
    }
}
