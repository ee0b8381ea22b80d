/*
 * Zero-argument function reference that returns AppContextHolder.getApplicationContext() on every
 * invoke. The superclass constructor gets arity 0, the owner class, and the target method's name
 * and descriptor.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import android.content.Context;

public final class ApplicationContextSupplier extends yz2 implements Function0 {
    public static final ApplicationContextSupplier INSTANCE = new ApplicationContextSupplier();

    public ApplicationContextSupplier() {
        super(0, AppContextHolder.class, "getApplicationContext", "getApplicationContext()Landroid/content/Context;", 0);
    }

    @Override
    public final Context invoke() {
        return AppContextHolder.getApplicationContext();
    }
}
