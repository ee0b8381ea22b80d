/*
 * Adapts InstabugStorage.getInstabugInternalDirectory into a Function1 singleton, which
 * DiskCacheFactory passes to SessionReplayDirectory; the untyped invoke forwards to the typed
 * getInstabugDirectory, which makes the static call.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;

import android.content.Context;

import java.io.File;

/**
 * One-argument function reference to InstabugStorage.getInstabugInternalDirectory. invoke casts
 * its argument to Context, so any other type throws ClassCastException.
 */
public final class InstabugDirectoryProvider extends FunctionReference implements Function1 {
    public static final InstabugDirectoryProvider INSTANCE = new InstabugDirectoryProvider();

    public InstabugDirectoryProvider() {
        // Arity 1 and a descriptor taking Context and returning File describe the referenced
        // static method.
        super(1, InstabugStorage.class, "getInstabugInternalDirectory", "getInstabugInternalDirectory(Landroid/content/Context;)Ljava/io/File;", 0);
    }

    public final File getInstabugDirectory(Context context) {
        return InstabugStorage.getInstabugInternalDirectory(context);
    }

    @Override
    public Object invoke(Object argument) {
        // Function1's invoke takes Object after erasure, so the argument is cast before the typed
        // call.
        return this.getInstabugDirectory((Context) argument);
    }
}
