/*
 * Declares access to a Koin container, module loading and app start, where startKoin may throw
 * KoinAppAlreadyStartedException.
 */
package unnamed;

import java.util.List;

import org.koin.core.error.KoinAppAlreadyStartedException;

public interface KoinEntry {
    KoinContainer get();

    void loadKoinModules(List<ModuleDefinition> modules, boolean allowOverride);

    KoinAppHandle startKoin(UnaryFunction<? super KoinAppHandle, UnitResult> appDeclaration) throws KoinAppAlreadyStartedException;

    public static final class DefaultImpls {
        /**
         * Bit 2 of the mask marks allowOverride as omitted, so i = 2 loads with false; a non-null
         * last argument throws instead.
         */
        public static void loadKoinModules$default(KoinEntry koinEntry, List list, boolean z, int i, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: loadKoinModules");
            }
            if ((i & 2) != 0) {
                z = false;
            }
            koinEntry.loadKoinModules(list, z);
        }
    }
}
