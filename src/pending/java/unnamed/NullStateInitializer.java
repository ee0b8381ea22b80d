/*
 * Supplies a stateless zero-argument function returning null, which StateSaverKt passes to
 * LazyFactory.create so its saver factory starts with no saver.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NullStateInitializer extends Lambda<StateSaver> implements Function0<StateSaver> {
    public static final NullStateInitializer INSTANCE = new NullStateInitializer();

    public NullStateInitializer() {
        // The 0 passed to the Lambda base is this function's arity, matching Function0.
        super(0);
    }

    /**
     * Returns null, so the default saver holder has no saver.
     */
    @Override
    public final StateSaver invoke() {
        return b();
    }

    public final StateSaver b() {
        return null;
    }
}
