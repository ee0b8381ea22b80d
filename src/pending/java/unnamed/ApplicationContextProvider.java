package unnamed;

import kotlin.jvm.internal.FunctionReference;

import android.content.Context;

/**
 * Zero-argument function reference to ContextHolder3.getApplicationContext; create returns the
 * current application context.
 */
public final class ApplicationContextProvider extends FunctionReference implements Action3 {
    public static final ApplicationContextProvider INSTANCE = new ApplicationContextProvider();

    public ApplicationContextProvider() {
        super(0, ContextHolder3.class, "getApplicationContext", "getApplicationContext()Landroid/content/Context;", 0);
    }

    @Override
    public final Context create() {
        return ContextHolder3.getApplicationContext();
    }
}
