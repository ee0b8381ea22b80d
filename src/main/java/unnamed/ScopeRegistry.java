/*
 * Holds a Koin instance next to a mutable map of objects keyed by string; the constructor rejects
 * a null Koin.
 */
package unnamed;

import org.koin.core.Koin;
import kotlin.jvm.internal.Intrinsics;
import java.util.HashMap;

public final class ScopeRegistry {
    public final Koin _koin;
    public final HashMap<String, Object> instances = new HashMap<>();

    public ScopeRegistry(Koin _koin) {
        Intrinsics.checkNotNullParameter(_koin, "_koin");
        this._koin = _koin;
    }
}
