/*
 * Zero-argument function object that builds a new PrimaryServiceImpl each time it is invoked;
 * ServiceLocator2's lazy holder calls it only on first use.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class PrimaryServiceInitializer extends Lambda implements Function0 {
    public static final PrimaryServiceInitializer INSTANCE = new PrimaryServiceInitializer();

    public PrimaryServiceInitializer() {
        super(0);
    }

    @Override
    public final PrimaryServiceImpl invoke() {
        return new PrimaryServiceImpl();
    }
}
