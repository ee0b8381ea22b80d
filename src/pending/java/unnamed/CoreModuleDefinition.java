package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.Unit;
import org.koin.core.definition.Kind;

/**
 * Registers AuthStateStore as a root-scope singleton for the login module.
 */
public final class CoreModuleDefinition extends Lambda<Unit> implements Function1<KoinModule, Unit> {
    public static final CoreModuleDefinition INSTANCE = new CoreModuleDefinition();

    public CoreModuleDefinition() {
        super(1);
    }

    public final void defineModule(KoinModule module) {
        Intrinsics.checkNotNullParameter(module, "$this$module");
        CoreFactory coreFactory = CoreFactory.INSTANCE;
        DefinitionSpec definition = new DefinitionSpec<>(ScopeDefinitions.Companion.getRootQualifier(), Reflection.getOrCreateKotlinClass(AuthStateStore.class), null, coreFactory, Kind.Singleton, CollectionUtils3.emptyList());
        SingleInstanceFactory factory = new SingleInstanceFactory<>(definition);
        module.addFactory(factory);
        // Eager modules create the store at start; otherwise it is built on first use.
        if (module.isCreatedAtStart()) {
            module.addEagerFactory(factory);
        }
        new DefinitionEntry<>(module, factory);
    }

    @Override
    public Unit invoke(KoinModule module) {
        defineModule(module);
        return Unit.INSTANCE;
    }
}
