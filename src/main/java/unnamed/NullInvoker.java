/*
 * A one-argument Kotlin function object that ignores its argument and returns null; INSTANCE holds
 * one shared instance.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class NullInvoker extends Lambda implements Function1 {
    public static final NullInvoker INSTANCE = new NullInvoker();

    public NullInvoker() {
        super(1);
    }


    @Override
    public final Void invoke(Object it) {
        return null;
    }

}
