/*
 * Function0 form of AppContextHolder.getApplicationContext, so code that wants a no-argument
 * function can take the shared INSTANCE.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import android.content.Context;

/**
 * Zero-argument supplier of the application context, resolved each time it is invoked.
 */
public final class ApplicationContextProvider extends yz2 implements Function0 {
    public static final ApplicationContextProvider INSTANCE = new ApplicationContextProvider();

    public ApplicationContextProvider() {
        // The arguments name the referenced static method, with arity 0 and its JVM descriptor.
        super(0, AppContextHolder.class, "getApplicationContext", "getApplicationContext()Landroid/content/Context;", 0);
    }

    @Override
    public final Context invoke() {
        return AppContextHolder.getApplicationContext();
    }
}
