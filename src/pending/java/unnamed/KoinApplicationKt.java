/*
 * Static entry points that check their argument for null and then delegate to the shared context
 * from KoinContextHolder.INSTANCE. loadKoinModules loads modules into that context, and
 * koinApplication starts it with a declaration block.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import java.util.List;

import org.koin.core.error.KoinAppAlreadyStartedException;

public final class KoinApplicationKt {
    public static final void loadKoinModules(List<KoinModule> modules) {
        Intrinsics.checkNotNullParameter(modules, "modules");
        KoinEntry.DefaultImpls.loadKoinModules$default(KoinContextHolder.INSTANCE.get(), modules, false, 2, null);
    }

    public static final KoinApp koinApplication(Function1<? super KoinApp, Unit> appDeclaration) throws KoinAppAlreadyStartedException {
        Intrinsics.checkNotNullParameter(appDeclaration, "appDeclaration");
        // KoinAppAlreadyStartedException, declared in the throws clause, propagates unchanged from
        // start.
        return KoinContextHolder.INSTANCE.get().start(appDeclaration);
    }
}
