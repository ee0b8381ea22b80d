/*
 * A singleton Kotlin Function0 that DiskCacheFactory hands to SessionReplayDirectory, so the
 * application context is read from ContextHolder3 on each invoke rather than captured once.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.FunctionReference;

import android.content.Context;

/**
 * Zero-argument function reference to ContextHolder3.getApplicationContext; create returns the
 * current application context.
 */
public final class CacheContextProvider extends FunctionReference implements Function0 {
    public static final CacheContextProvider INSTANCE = new CacheContextProvider();

    public CacheContextProvider() {
        // Arity 0 and the JVM descriptor "()Landroid/content/Context;" must match the no-argument
        // target method that invoke calls.
        super(0, ContextHolder3.class, "getApplicationContext", "getApplicationContext()Landroid/content/Context;", 0);
    }

    @Override
    public final Context invoke() {
        return ContextHolder3.getApplicationContext();
    }
}
